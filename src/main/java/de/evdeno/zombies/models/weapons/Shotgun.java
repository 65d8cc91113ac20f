/*
 * Fires five ShotgunBullets per round, one per PELLET_ANGLES entry, while Weapon.shoot charges a
 * single round for all of them.
 */
package de.evdeno.zombies.models.weapons;

import com.badlogic.gdx.math.Vector2;

import de.evdeno.zombies.models.weapons.ammunition.ShotgunBullet;

/**
 * One round fires a fan of pellets around the target's direction.
 */
public class Shotgun extends Weapon {
	private static final float[] PELLET_ANGLES = {-20, -10, 0, 10, 20};

	public Shotgun(int ammoCount) {
		super(ammoCount);
	}

	@Override
	protected void fire(float x, float y, float targetX, float targetY) {
		for (float angle : PELLET_ANGLES) {
			// Rotate the offset from (x, y) to the target, then add (x, y) back; angle 0 leaves
			// the target unchanged.
			Vector2 target = new Vector2(targetX - x, targetY - y).rotate(angle).add(x, y);
			ShotgunBullet pellet = new ShotgunBullet();
			pellet.init(x, y, target.x, target.y);
			addBullet(pellet);
		}
	}
}
