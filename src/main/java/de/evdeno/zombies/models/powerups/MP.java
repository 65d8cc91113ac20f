package de.evdeno.zombies.models.powerups;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;

/**
 * MP Powerup
 */
public class MP extends PowerUp implements Collidable {
	
	/**
	 * Klasse mit der das Powerup mit dem Spieler collided
	 */
	private Class[] collidableClasses = { Player.class };
	/**
	 * Shop item number for this powerup, passed to isBought and hasMunition.
	 */
	private static int id = 5;

	/**
	 * MP Konstruktor
	 * @param name
	 * @param x
	 * @param y
	 */
	public MP(String name, float x, float y) {
		setX(x);
		setY(y);
		setWidth(130);
		setHeight(130);
		setAnimation("data/icons/mp.png");
		this.name = name;
	}
	
	/**
	 * Spawnt eine neue Instanz eines MP PowerUps
	 * @param world
	 */
	public static void spawn(World world){
		if(Shop.isBought(id)) {
			float spawn;
			if(World.getInstance().getCurrentPhase() == World.phases.ESCORT) {
				// ESCORT rolls are ten times likelier than other phases, and both fall as
				// Shop.count() grows, e.g. 0.01/2 = 0.005.
				spawn = 0.01f/Shop.count();
			} else {
				spawn = 0.001f/Shop.count();
			}
			if (Rand.getFloat() < spawn) {
				Player player = world.getPlayer();
				// Sets the shared WeaponSpownCount to between 230 and 459 on each successful
				// spawn.
				WeaponSpownCount = (int) (Math.random() * 230 + 230);
				// Offset of 2000 on y places the pickup away from the player's current position.
				world.addEntity(new MP("f", player.getX(), player.getY()
						+ 2000));
			}
		}
	}
	
	/**
	 * Überprüft ob zwischen dem MP PowerUp und einer Entity eine collision vorliegt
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
			// MP ammo is 31, raised to 61 with the munition upgrade.
			int ammoCount = 31;
			if(Shop.hasMunition(id)) {
				ammoCount = 61;
			}
			player.setWeapon(new de.evdeno.zombies.models.weapons.MP(ammoCount));
			// Removed after pickup so one powerup gives exactly one weapon.
			World.getInstance().removeEntity(this);
		}
	}

}
