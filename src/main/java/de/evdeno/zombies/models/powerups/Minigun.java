package de.evdeno.zombies.models.powerups;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;

/**
 * Minigun Powerup
 */
public class Minigun extends PowerUp implements Collidable {
	/**
	 * Klasse mit der das Powerup mit dem Spieler collided
	 */
	private Class[] collidableClasses = { Player.class };
	/**
	 * Shop item number for this powerup, checked before any spawn roll.
	 */
	private static int id = 6;

	/**
	 * Minigun Konstruktor
	 * @param name
	 * @param x
	 * @param y
	 */
	public Minigun(String name, float x, float y) {
		setX(x);
		setY(y);
		setWidth(130);
		setHeight(130);
		setAnimation("data/icons/minigun.png");
		this.name = name;
	}

	/**
	 * Spawnt eine neue Instanz eines Minigun PowerUps
	 * @param world
	 */
	public static void spawn(World world) {
		if(Shop.isBought(id)) {
			float spawn;
			if(World.getInstance().getCurrentPhase() == World.phases.ESCORT) {
				// ESCORT uses 0.2, two hundred times the 0.001 of other phases, which makes the
				// Minigun frequent there; with Shop.count() 4 that is 0.05 per roll.
				spawn = 0.2f/Shop.count();
			} else {
				spawn = 0.001f/Shop.count();
			}
			if (Rand.getFloat() < spawn) {
				Player player = world.getPlayer();
				// Resets the shared WeaponSpownCount to 230..459 whenever the Minigun spawns.
				WeaponSpownCount = (int) (Math.random() * 230 + 230);
				// Spawned 2000 units along y from the player.
				world.addEntity(new Minigun("f", player.getX(), player.getY()
						+ 2000));
			}
		}
	}

	/**
	 * Überprüft ob zwischen dem Minigun PowerUp und einer Entity eine collision vorliegt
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
			// Minigun ammo is 500, or 1000 after the munition upgrade.
			int ammoCount = 500;
			if(Shop.hasMunition(id)) {
				ammoCount = 1000;
			}
			player.setWeapon(new de.evdeno.zombies.models.weapons.Minigun(ammoCount));
			// Removed after pickup so it cannot grant the Minigun again on the next collision.
			World.getInstance().removeEntity(this);
		}
	}

}
