package de.evdeno.zombies.models.powerups;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;

/**
 * MG Powerup
 */
public class MG extends PowerUp implements Collidable {
	/**
	 * Klasse mit der das Powerup mit dem Spieler collided
	 */
	private Class[] collidableClasses = { Player.class };
	/**
	 * Shop item number for this powerup; used for the purchase check and the munition upgrade.
	 */
	private static int id = 3;

	/**
	 * MG Konstruktor
	 * @param name
	 * @param x
	 * @param y
	 */
	public MG(String name, float x, float y) {
		setX(x);
		setY(y);
		setWidth(130);
		setHeight(130);
		setAnimation("data/icons/mg.png");
		this.name = name;
	}

	/**
	 * Spawnt eine neue Instanz eines PowerUps
	 * @param world
	 */
	public static void spawn(World world) {
		if(Shop.isBought(id)) {
			float spawn;
			if(World.getInstance().getCurrentPhase() == World.phases.ESCORT) {
				// Split by Shop.count(): with 5 counted items, ESCORT gives 0.05/5 = 0.01 per
				// roll, other phases 0.001.
				spawn = 0.05f/Shop.count();
			} else {
				spawn = 0.005f/Shop.count();
			}
			if (Rand.getFloat() < spawn) {
				Player player = world.getPlayer();
				// Resets the shared WeaponSpownCount to 230..459 every time any powerup spawns.
				WeaponSpownCount = (int) (Math.random() * 230 + 230);
				// Spawned 2000 units along y from the player rather than on top of them.
				world.addEntity(new MG("f", player.getX(), player.getY() + 2000));
			}
		}
	}

	/**
	 * Überprüft ob zwischen dem MG PowerUp und einer Entity eine collision vorliegt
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
			// MG ammo doubles from 200 to 400 when the munition upgrade was bought.
			int ammoCount = 200;
			if(Shop.hasMunition(id)) {
				ammoCount = 400;
			}
			player.setWeapon(new de.evdeno.zombies.models.weapons.MG(ammoCount));
			// Removing the pickup here keeps it from granting the weapon twice.
			World.getInstance().removeEntity(this);
		}
	}

}
