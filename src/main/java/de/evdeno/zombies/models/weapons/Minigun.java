/*
 * Each round that Weapon.shoot lets through becomes one MinigunBullet, initialised from (x, y)
 * towards the target and added through addBullet.
 */
package de.evdeno.zombies.models.weapons;

import de.evdeno.zombies.models.weapons.ammunition.MinigunBullet;

public class Minigun extends Weapon {

	public Minigun(int ammoCount) {
		super(ammoCount);
	}

	@Override
	protected void fire(float x, float y, float targetX, float targetY) {
		MinigunBullet bullet = new MinigunBullet();
		bullet.init(x, y, targetX, targetY);
		addBullet(bullet);
	}
}
