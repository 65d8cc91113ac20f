package de.evdeno.zombies.models.powerups;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.weapons.Pistol;

/**
 * Pistol Powerup
 */
public class P99 extends PowerUp implements Collidable {

	/**
	 * Klasse mit der das Powerup mit dem Spieler collided
	 */
	private Class[] collidableClasses = { Player.class };
	/**
	 * Shop item number; used here only for the munition upgrade.
	 */
	private static int id = 0;

	/**
	 * P99 Konstruktor
	 * @param name
	 * @param x
	 * @param y
	 */
	public P99(String name, float x, float y) {
		setX(x);
		setY(y);
		setWidth(130);
		setHeight(130);
		setAnimation("data/icons/pistol.png");
		this.name = name;

	}

	/**
	 * Spawnt eine neue Instanz eines P99 PowerUps
	 * @param world
	 */
	public static void spawn(World world) {
		// Unlike the other powerups, there is no Shop.isBought check, so the pistol can spawn
		// without being bought.
		float spawn;
		if(World.getInstance().getCurrentPhase() == World.phases.ESCORT) {
			// ESCORT chance 0.01 and otherwise 0.001, both divided by Shop.count(), e.g. 0.01/4 =
			// 0.0025.
			spawn = 0.01f/Shop.count();
		} else {
			spawn = 0.001f/Shop.count();
		}
		if (Rand.getFloat() < spawn) {
			Player player = world.getPlayer();
			// Resets the shared WeaponSpownCount to between 230 and 459.
			WeaponSpownCount = (int) (Math.random() * 230 + 230);
			world.addEntity(new P99("f", player.getX(), player.getY() + 2000));
		}
	}

	/**
	 * Überprüft ob zwischen dem P99 PowerUp und einer Entity eine collision vorliegt
	 */
	@Override
	public boolean isColliding(Entity e) {
		return Collision.isColliding(this, e);
	}

	/**
	 * Dieses Funktion liefert alle Klassen, mit denen ein PowerUp interagieren
	 * kann
	 */
	@Override
	public Class[] getCollidableClasses() {
		return collidableClasses;
	}

	/**
	 * Interaktion des PowerUps
	 * Wahlweise Setzen eins Magazins hat mehr Aufnahmekapazität
	 */
	@Override
	public void collidingAction(Entity e) {
		if (e instanceof Player) {
			Player player = (Player) e;
			// Pistol ammo is 16, or 31 with the munition upgrade.
			int ammoCount = 16;
			if(Shop.hasMunition(id)) {
				ammoCount = 31;
			}
			player.setWeapon(new Pistol(ammoCount));
			// Removed after pickup so the pistol is granted once.
			World.getInstance().removeEntity(this);
		}
	}

}
