/*
 * Each round that Weapon.shoot lets through becomes one MGBullet, aimed from (x, y) at the target
 * and added through addBullet.
 */
package de.evdeno.zombies.models.weapons;

import de.evdeno.zombies.models.weapons.ammunition.MGBullet;

public class MG extends Weapon {

	public MG(int ammoCount) {
		super(ammoCount);
	}

	@Override
	protected void fire(float x, float y, float targetX, float targetY) {
		MGBullet bullet = new MGBullet();
		bullet.init(x, y, targetX, targetY);
		addBullet(bullet);
	}
}
