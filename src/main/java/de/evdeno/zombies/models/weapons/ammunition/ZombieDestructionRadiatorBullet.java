/*
 * Stationary beam entity with weaponId 2, 150 wide and 2160 tall. init places it at a point with
 * zero speed, and update shifts it with the camera for 15 updates.
 */
package de.evdeno.zombies.models.weapons.ammunition;

import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.World;

public class ZombieDestructionRadiatorBullet extends Ammunition {
	
	private static float maxSpeed = 0.0f; 
	
	public ZombieDestructionRadiatorBullet(){		
		weaponId = 2;
        setX(0);
		setY(0);
		setWidth(150.0f);
		setHeight(2160.0f);
		
		imageFile = "data/ammunition/beam.png";
	}
		
	public void update(World world) {
		
		lifetime--;
		// The flag drops after 15 calls, but this method does not remove the beam from the world.
		if(lifetime <= 0){
			isAlive = false;
		}
		
		// With speed 0, y advances only by the camera's speed, once per call, with no frame-time
		// scaling.
		setY(getY() + speed + Camera.getInstance().getSpeed());
	}
	   
    public void init(float posX, float posY){
		setX(posX);
		setY(posY);
		
		setSpeed(maxSpeed);

		lifetime = 15;		
    	isAlive = true;
    }
}
