/*
 * Bazooka projectile with weaponId 1. init places it and aims it at a target, and update then
 * moves it each frame until its lifetime runs out.
 */
package de.evdeno.zombies.models.weapons.ammunition;

import com.badlogic.gdx.Gdx;

import de.evdeno.zombies.models.World;

public class BazookaBullet extends Ammunition {

	/**
	 * 0.75 × 1.5 = 1.125, applied in init through setSpeed.
	 */
	private static float maxSpeed = 0.75f * 1.5f; 
	
	public BazookaBullet(){		
		weaponId = 1;
        setX(0);
		setY(0);
		setWidth(20.0f);
		setHeight(100.0f);
				
    	imageFile = "data/ammunition/bazooka.png";  
	}
		
	public void update(World world) {
		// After 400 updates from init, the bullet is marked dead and removed instead of moved.
		lifetime--;
		if(lifetime <= 0){
			isAlive = false;
			World.getInstance().removeEntity(this);
		} else {
			// Frame time × 1000 scales velocity: dx 0.5 at 0.016 s moves 8 units.
			setX(getX() + getDx() * Gdx.graphics.getDeltaTime() * 1000.0f);
			setY(getY() + getDy() * Gdx.graphics.getDeltaTime() * 1000.0f);
		}
	}
	   
    public void init(float posX, float posY, float targetX, float targetY){
		setX(posX);
		setY(posY);
		
		setSpeed(maxSpeed);
		moveTo(targetX, targetY);
		
		lifetime = 400;		
    	isAlive = true;
    }
}
