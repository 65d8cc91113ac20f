package de.evdeno.zombies.models.powerups;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;

/**
 * PSG Powerup, gibt dem Spieler eine MP
 */
public class PSG extends PowerUp implements Collidable {
	/**
	 * Klasse mit der das Powerup mit dem Spieler collided
	 */
	private Class[] collidableClasses = { Player.class };
	/**
	 * Shop item number for this powerup, checked for the purchase and the munition upgrade.
	 */
	private static int id = 4;

	/**
	 * PSG konstruktor
	 * @param name
	 * @param x
	 * @param y
	 */
	public PSG(String name, float x, float y) {
		setX(x);
		setY(y);
		setWidth(130);
		setHeight(130);
		// Shares the pistol icon, so on screen it cannot be told apart from P99.
		setAnimation("data/icons/pistol.png");
		this.name = name;
	}

	/**
	 * Spawnt eine neue Instanz eines PSG Powerups
	 * @param world
	 */
	public static void spawn(World world){
		if(Shop.isBought(id)) {
			float spawn;
			if(World.getInstance().getCurrentPhase() == World.phases.ESCORT) {
				// ESCORT is ten times likelier, both divided by Shop.count(): 0.03/3 = 0.01
				// against 0.001.
				spawn = 0.03f/Shop.count();	
			} else {
				spawn = 0.003f/Shop.count();
			}
			
			if (Rand.getFloat() < spawn) {
				Player player = world.getPlayer();
				// Resets the shared WeaponSpownCount to 230..459 on every spawn.
				WeaponSpownCount = (int) (Math.random() * 230 + 230);
				world.addEntity(new PSG("f", player.getX(), player.getY()
						+ 2000));
			}
		}
	}

	/**
	 * Überprüft ob zwischen dem PSG PowerUp und einer Entity eine collision vorliegt
	 */
	@Override
	public boolean isColliding(Entity e) {
		return Collision.isColliding(this, e);
	}

	/**
	 * Dieses Funktion liefert alle Klassen, mit denen ein PowerUp
	 * interagieren kann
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
			// Hands out an MP weapon, not a separate class, with 20 rounds, or 40 after the
			// munition upgrade.
			int ammoCount = 20;
			if(Shop.hasMunition(id)) {
				ammoCount = 40;
			}
			player.setWeapon(new de.evdeno.zombies.models.weapons.MP(ammoCount));
			// Removed after pickup so the weapon is granted once.
			World.getInstance().removeEntity(this);
		}
	}
}
