package de.evdeno.zombies.models.weapons;

import de.evdeno.zombies.models.weapons.ammunition.PistolBullet;

public class Pistol extends Weapon {
	/**
	 * The starting pistol holds the plain rounds of the P99 pick-up.
	 */
	public Pistol() {
		// Sixteen rounds; WeaponsTest checks this count, so change both together.
		this(16);
	}

	public Pistol(int ammoCount) {
		super(ammoCount);
	}

	@Override
	protected void fire(float x, float y, float targetX, float targetY) {
		PistolBullet bullet = new PistolBullet();
		bullet.init(x, y, targetX, targetY);
		addBullet(bullet);
	}
}
