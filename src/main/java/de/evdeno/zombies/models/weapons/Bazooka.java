/*
 * Each round that Weapon.shoot lets through becomes one BazookaBullet, initialised from (x, y)
 * towards the target and added through addBullet.
 */
package de.evdeno.zombies.models.weapons;

import de.evdeno.zombies.models.weapons.ammunition.BazookaBullet;

public class Bazooka extends Weapon {

	public Bazooka(int ammoCount) {
		super(ammoCount);
	}

	@Override
	protected void fire(float x, float y, float targetX, float targetY) {
		BazookaBullet bullet = new BazookaBullet();
		bullet.init(x, y, targetX, targetY);
		addBullet(bullet);
	}
}
