/*
 * Drops a radiator pickup near the player at random and, on contact, arms the player with a
 * ZombieDestructionRadiator and removes the pickup from the world. Spawning needs shop item 2 to
 * be bought. Its escort chance is a hundred times the chance in other phases, and both are divided
 * by Shop.count().
 */
package de.evdeno.zombies.models.powerups;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.weapons.ZombieDestructionRadiator;

/**
 * Strahler Powerup
 */
public class Strahler extends PowerUp implements Collidable {

	/**
	 * Klasse mit der das Powerup mit dem Spieler collided
	 */
	private Class[] collidableClasses = { Player.class };
	private static int id = 2;
	public Strahler(String name, float x, float y) {
		setX(x);
		setY(y);
		setWidth(100);
		setHeight(100);
		setAnimation("data/icons/strahler.png");
		this.name = name;
	}

	public static void spawn(World world) {
		if(Shop.isBought(id)) {
			if (World.getInstance().getCurrentPhase() == World.phases.ESCORT) {
				// With a Shop.count() of 3 this gives 0.9 / 3 = 0.3 per call, higher than the
				// escort chance of any other pickup here.
				if (Rand.getFloat() < 0.9f / Shop.count()) {
					Player player = world.getPlayer();
					WeaponSpownCount = (int) (Math.random() * 230 + 230);
					world.addEntity(new Strahler("f", player.getX(), player.getY()
							+ 2000));
				}
			} else {
				if (Rand.getFloat() < 0.009f / Shop.count()) {
					Player player = world.getPlayer();
					WeaponSpownCount = (int) (Math.random() * 230 + 230);
					// Uses the same placement as the escort branch: the player's x, and the
					// player's y plus 2000.
					world.addEntity(new Strahler("f", player.getX(), player.getY()
							+ 2000));
				}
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
			// Ten charges, doubled to 20 when the shop munition upgrade for id 2 is owned.
			int ammoCount = 10;
			if(Shop.hasMunition(id)) {
				ammoCount = 20;
			}
			player.setWeapon(new ZombieDestructionRadiator(ammoCount));
			World.getInstance().removeEntity(this);
		}

	}
}
