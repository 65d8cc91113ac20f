package de.evdeno.zombies.models.powerups;

import de.evdeno.zombies.models.Entity;

/**
 * Base class of the weapon pick-ups.
 */
public abstract class PowerUp extends Entity {
	/**
	 * Frames until the next weapon pick-up may spawn; World counts it down every frame and each
	 * pick-up sets it anew when it spawns.
	 */
	public static int WeaponSpownCount;

	/**
	 * Left for subclasses to set; this class never reads it.
	 */
	protected String name;
}
