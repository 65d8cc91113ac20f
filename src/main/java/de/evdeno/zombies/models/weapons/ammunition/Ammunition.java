/*
 * Base for projectiles: holds speed, a lifetime countdown and a subclass-set weaponId.
 */
package de.evdeno.zombies.models.weapons.ammunition;

import de.evdeno.zombies.models.Entity;

public class Ammunition extends Entity{
	
	protected float speed;
	
	protected int lifetime;
	
	public int weaponId = 0;
	
}
