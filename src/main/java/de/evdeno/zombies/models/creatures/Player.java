/*
 * Player truck that holds the score and current weapon. It switches among four lanes on LEFT and
 * RIGHT input and stays pinned 200 units above the bottom of the camera view. Once camera speed
 * falls to 5 or below, it submits the score and ends the game.
 */
package de.evdeno.zombies.models.creatures;

import de.evdeno.zombies.controllers.WorldController;
import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.weapons.Pistol;
import de.evdeno.zombies.models.weapons.Weapon;
import de.evdeno.zombies.social.Social;

public class Player extends Entity {
	
	public final static int POINTS_ZOMBIEKILL = 100;
	public final static int POINTS_GHULKILL = 200;
	public final static int POINTS_HUMANDEATH = -200;

	/**
	 * Lane index from 0 to 3, starting at 1. Each lane step moves x by 115.
	 */
	private int position = 1;
	public boolean isTouching = false;
	
	private Weapon weapon;
	private int pointCount;
	
	public Player (float x, float y) {
		imageFile = "data/vehicles/truck1.png";
		setWidth(100);
		setHeight(127);
		setX(x);
		setY(y);
		priority = Float.MAX_VALUE;
		
		weapon = new Pistol();
		pointCount = 0;
	}// end Player()
	
	public void setWeapon(Weapon w){
		weapon = w;
	}
	
	public void update(float delta, WorldController.Keys key) {
		
		if (Camera.getInstance().getSpeed()<=5) { // lose
			Social.submitScore(pointCount); 
			Social.endGame();
		}
		
		if (key == WorldController.Keys.LEFT && position>0) {
			increaseX(-115);
			position--;
		} else if (key == WorldController.Keys.RIGHT && position<3) {
			increaseX(115);
			position++;
		}
		
		float truckPos = 200;
		setY(Camera.getInstance().position.y - Camera.getInstance().viewportHeight/2 + truckPos);
		
		
		// kill bullets
		weapon.clearBullets();
		
		// Adds half the camera speed, truncated, whenever the whole-number y is a multiple of 10.
		// At speed 9 that is 4 points.
		if (((int)getY())%10==0) {
			addPoints((int)(Camera.getInstance().getSpeed()/2));
		}
	}
	
	public void shoot(float targetX,float targetY) {
		// Bullets start at the truck's horizontal center and are given the camera speed.
		weapon.shoot(getX() + getWidth()/2, getY(), Camera.getInstance().getSpeed(), targetX, targetY);
	}
	
	public void addPoints(int points) {
		pointCount = pointCount + points;
		// The score never goes negative. For example, 150 plus a human death's -200 leaves 0.
		if(pointCount < 0){
			pointCount = 0;
		}
	}
	
	public int getPointScore() {
		return pointCount;
	}
	
	public Weapon getWeapon(){
		return weapon;
	}
	
}//end class
