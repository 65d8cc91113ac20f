package de.evdeno.zombies.models.powerups;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;

/**
 * Bazooka Powerup
 */
public class Bazooka extends PowerUp implements Collidable {
	
	/**
	 * Klasse mit der das Powerup mit dem Spieler collided
	 */
	private Class[] collidableClasses = { Player.class };
	
	/**
	 * Shop item number for this powerup; Shop.isBought and Shop.hasMunition are both queried with
	 * it.
	 */
	private static int id = 1;

	/**
	 * Bazooka konstruktor
	 * @param name
	 * @param x
	 * @param y
	 */
	public Bazooka(String name, float x, float y) {
		setX(x);
		setY(y);
		setWidth(130);
		setHeight(130);
		setAnimation("data/icons/bazooka.png");
		this.name = name;
	}
	
	/**
	 * Spawnt ein Bazooka Powerup
	 * @param world
	 */
	public static void spawn(World world){
		if(Shop.isBought(id)) {
			float spawn;
			if(World.getInstance().getCurrentPhase() == World.phases.ESCORT) {
				// The chance is split by Shop.count(), so each roll gets rarer as more items are
				// counted. ESCORT is ten times likelier: 0.08/2 = 0.04 against 0.008/2 = 0.004.
				spawn = 0.08f/Shop.count();
			} else {
				spawn = 0.008f/Shop.count();
			}
			if (Rand.getFloat() < spawn) {
				Player player = world.getPlayer();
				// Every successful spawn resets the shared WeaponSpownCount to a value from 230 to
				// 459.
				WeaponSpownCount = (int) (Math.random() * 230 + 230);
				// Placed 2000 units along y from the player, so the pickup appears ahead and out
				// of reach at first.
				world.addEntity(new Bazooka("f", player.getX(), player.getY()
						+ 2000));
			}
		}
	}
	
	/**
	 * Überprüft ob zwischen dem Bazooka PowerUp und einer Entity eine collision vorliegt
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
			// Bazooka ammo is 15, or 25 once Shop.hasMunition(id) is set for this item.
			int ammoCount = 15;
			if(Shop.hasMunition(id)) {
				ammoCount = 25;
			}
			player.setWeapon(new de.evdeno.zombies.models.weapons.Bazooka(ammoCount));
			// Removed right after the weapon is handed over, so a later collision cannot pick it
			// up again.
			World.getInstance().removeEntity(this);
		}
	}

}
