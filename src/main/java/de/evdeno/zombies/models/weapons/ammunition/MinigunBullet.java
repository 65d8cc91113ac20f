/*
 * Minigun projectile with weaponId 6. init places it and sets its direction toward a target, and
 * each update either advances it or retires it.
 */
package de.evdeno.zombies.models.weapons.ammunition;

import com.badlogic.gdx.Gdx;

import de.evdeno.zombies.models.World;

public class MinigunBullet extends Ammunition {
	
	/**
	 * 0.75 × 1.5 = 1.125, applied in init through setSpeed.
	 */
	private static float maxSpeed = 0.75f * 1.5f; 
	
	public MinigunBullet(){		
		weaponId = 6;
        setX(0);
		setY(0);
		setWidth(10.0f);
		setHeight(24.0f);
		
		imageFile = "data/ammunition/pistol.png";  
	}
		
	public void update(World world) {
		// A lifetime of 400 updates, set in init, ends with the bullet flagged dead and removed
		// from the world.
		lifetime--;
		if(lifetime <= 0){
			isAlive = false;
			World.getInstance().removeEntity(this);
		} else {
			// Moves by velocity × frame time × 1000, keeping speed per second independent of frame
			// rate.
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
