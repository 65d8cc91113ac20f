package de.evdeno.zombies.models.weapons;

import de.evdeno.zombies.models.weapons.ammunition.ZombieDestructionRadiatorBullet;

/**
 * Fires a beam straight up the street from the truck; it hits all in its width until it expires.
 */
public class ZombieDestructionRadiator extends Weapon {

	public ZombieDestructionRadiator(int ammoCount) {
		super(ammoCount);
	}

	@Override
	protected void fire(float x, float y, float targetX, float targetY) {
		ZombieDestructionRadiatorBullet beam = new ZombieDestructionRadiatorBullet();
		// Centres the beam on x, e.g. a beam 40 wide starts at x − 20. The target is not used, so
		// it always fires straight up.
		beam.init(x - beam.getWidth() / 2, y);
		addBullet(beam);
	}
}
