/*
 * Each round that Weapon.shoot lets through becomes one MPBullet, aimed from (x, y) at the target
 * and added through addBullet.
 */
package de.evdeno.zombies.models.weapons;

import de.evdeno.zombies.models.weapons.ammunition.MPBullet;

public class MP extends Weapon {

	public MP(int ammoCount) {
		super(ammoCount);
	}

	@Override
	protected void fire(float x, float y, float targetX, float targetY) {
		MPBullet bullet = new MPBullet();
		bullet.init(x, y, targetX, targetY);
		addBullet(bullet);
	}
}
