package de.evdeno.zombies.models.weapons;

import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.weapons.ammunition.Ammunition;

import java.util.LinkedList;
import java.util.List;

/**
 * A gun of the truck. Every shot costs one round and puts its bullets into the world; an empty
 * weapon fires nothing.
 */
public abstract class Weapon {
	private int ammoCount;
	private List<Ammunition> bullets = new LinkedList<Ammunition>();

	public Weapon(int ammoCount) {
		this.ammoCount = ammoCount;
	}

	/**
	 * Fires from the truck at (x, y) towards the target.
	 */
	public void shoot(float x, float y, float cameraSpeed, float targetX, float targetY) {
		// Zero or negative ammo fires nothing and leaves the count as it is, so it never drops
		// below zero.
		if (ammoCount <= 0)
			return;
		// Counted before fire, so one round is spent however many bullets fire adds.
		ammoCount--;
		fire(x, y, targetX, targetY);
	}

	/**
	 * Puts the bullets of one round into the world through addBullet.
	 */
	protected abstract void fire(float x, float y, float targetX, float targetY);

	/**
	 * Kept here so clearBullets can later take it back out of the world.
	 */
	protected void addBullet(Ammunition bullet) {
		bullets.add(bullet);
		World.getInstance().addEntity(bullet);
	}

	/**
	 * Takes the bullets that are no longer alive out of the world.
	 */
	public void clearBullets() {
		// Walks backwards so removing index i leaves the indices still to visit unchanged.
		for (int i = bullets.size() - 1; i >= 0; i--) {
			Ammunition bullet = bullets.get(i);
			if (!bullet.isAlive()) {
				World.getInstance().removeEntity(bullet);
				bullets.remove(i);
			}
		}
	}

	public int getAmmoCount() {
		return ammoCount;
	}
}
