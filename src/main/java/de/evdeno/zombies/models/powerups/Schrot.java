/*
 * Drops a shotgun pickup near the player at random and, when the player touches it, gives the
 * player a Shotgun and takes the pickup out of the world. spawn rolls only while shop item 8 is
 * bought, and Collision decides contact before collidingAction swaps the weapon.
 */
package de.evdeno.zombies.models.powerups;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.weapons.Shotgun;

public class Schrot extends PowerUp implements Collidable {

	/**
	 * Klasse mit der das Powerup mit dem Spieler collided
	 */
	private Class[] collidableClasses = { Player.class };
	private static int id = 8;

	public Schrot(String name, float x, float y) {
		setX(x);
		setY(y);
		setWidth(100);
		setHeight(100);
		setAnimation("data/icons/shotgun.png");
		this.name = name;
	}

	public static void spawn(World world) {
		if(Shop.isBought(id)) {
			float spawn;
			if(World.getInstance().getCurrentPhase() == World.phases.ESCORT) {
				// The chance per call is split across Shop.count(); with a count of 4 it is 0.04 /
				// 4 = 0.01 in the escort phase and 0.001 otherwise.
				spawn = 0.04f/Shop.count();
			} else {
				spawn = 0.004f/Shop.count();
			}
			if (Rand.getFloat() < spawn) {
				Player player = world.getPlayer();
				// Sets the inherited spawn counter to a random int from 230 to 459, since the cast
				// truncates Math.random() * 230 + 230.
				WeaponSpownCount = (int) (Math.random() * 230 + 230);
				world.addEntity(new Schrot("f", player.getX(), player.getY()
						+ 2000));
			}
		}
	}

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
			int ammoCount = 10;
			if(Shop.hasMunition(id)) {
				ammoCount = 15;
			}
			player.setWeapon(new Shotgun(ammoCount));
			World.getInstance().removeEntity(this);
		}

	}
}
