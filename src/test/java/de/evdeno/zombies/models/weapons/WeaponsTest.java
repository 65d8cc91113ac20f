/*
 * Builds a World without Robolectric, gives the player each gun in turn and fires through
 * player.shoot. It finds what a shot added by diffing the entity list before and after. The tests
 * cover ammunition, bullet kind, the shotgun's fan, an empty gun and when clearBullets removes an
 * expired beam.
 */
package de.evdeno.zombies.models.weapons;

import com.badlogic.gdx.utils.GdxNativesLoader;

import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.weapons.ammunition.BazookaBullet;
import de.evdeno.zombies.models.weapons.ammunition.MGBullet;
import de.evdeno.zombies.models.weapons.ammunition.MPBullet;
import de.evdeno.zombies.models.weapons.ammunition.MinigunBullet;
import de.evdeno.zombies.models.weapons.ammunition.PistolBullet;
import de.evdeno.zombies.models.weapons.ammunition.ShotgunBullet;
import de.evdeno.zombies.models.weapons.ammunition.ZombieDestructionRadiatorBullet;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The truck's guns in a world built as GameScreen builds it, without the renderer's textures. */
public class WeaponsTest {
    private World world;
    private Player player;

    @Before
    public void buildWorld() {
        // Loads the libGDX native libraries before any World is built.
        GdxNativesLoader.load();
        world = new World();
        // The Camera object is not kept; building it at 1000 by 500 is part of the setup.
        new Camera(1000, 500);
        player = world.getPlayer();
    }

    @Test
    public void eachShotCostsARoundAndPutsTheWeaponsBulletAtTheTruck() {
        // Each pair is a gun and the exact class of the one bullet it should add; all start with 2
        // rounds except the no-argument Pistol.
        Object[][] kinds = {{new Pistol(), PistolBullet.class}, {new MG(2), MGBullet.class}, {new MP(2), MPBullet.class},
                {new Minigun(2), MinigunBullet.class}, {new Bazooka(2), BazookaBullet.class},
                {new ZombieDestructionRadiator(2), ZombieDestructionRadiatorBullet.class}};
        for (Object[] kind : kinds) {
            Weapon weapon = (Weapon) kind[0];
            player.setWeapon(weapon);
            int rounds = weapon.getAmmoCount();
            List<Entity> fired = shoot(500, 1000);
            assertEquals(rounds - 1, weapon.getAmmoCount());
            assertEquals(1, fired.size());
            // Class equality, so a subclass of the expected bullet would fail.
            assertEquals(kind[1], fired.get(0).getClass());
        }
        assertEquals(16, new Pistol().getAmmoCount());

        player.setWeapon(new Pistol());
        // Target straight up from the truck's centre: the bullet starts at that x and the player's
        // y, with dx 0 and dy above 0.
        Entity bullet = shoot(player.getX() + player.getWidth() / 2, 1000).get(0);
        assertEquals(player.getX() + player.getWidth() / 2, bullet.getX(), 0.001);
        assertEquals(player.getY(), bullet.getY(), 0.001);
        assertEquals(0, bullet.getDx(), 0.001);
        assertTrue(bullet.getDy() > 0);
    }

    @Test
    public void theShotgunFiresAFanOfPelletsFromOneRound() {
        Shotgun shotgun = new Shotgun(10);
        player.setWeapon(shotgun);
        List<Entity> pellets = shoot(500, 1000);
        assertEquals(9, shotgun.getAmmoCount());
        assertTrue(pellets.size() > 1);
        Set<Float> directions = new HashSet<>();
        for (Entity pellet : pellets) {
            assertTrue(pellet instanceof ShotgunBullet);
            directions.add(pellet.getDx());
        }
        // A set of dx values as large as the pellet list means no two pellets share a horizontal
        // speed.
        assertEquals(pellets.size(), directions.size());
    }

    @Test
    public void anEmptyWeaponFiresNothing() {
        MG mg = new MG(1);
        player.setWeapon(mg);
        // The first shot spends the only round; the second adds nothing and the count stays at 0.
        shoot(500, 1000);
        assertTrue(shoot(500, 1000).isEmpty());
        assertEquals(0, mg.getAmmoCount());
    }

    @Test
    public void clearBulletsTakesOnlyTheExpiredBeamOutOfTheWorld() {
        player.setWeapon(new ZombieDestructionRadiator(2));
        Entity beam = shoot(500, 1000).get(0);
        player.getWeapon().clearBullets();
        // A fresh beam is alive, so clearBullets keeps it in the world.
        assertTrue(world.getEntityList().contains(beam));
        for (int i = 0; i < 15; i++)
            beam.update(world);
        assertFalse(beam.isAlive());
        // 15 updates expire the beam, but it stays in the world until clearBullets runs again.
        assertTrue(world.getEntityList().contains(beam));
        player.getWeapon().clearBullets();
        assertFalse(world.getEntityList().contains(beam));
    }

    /** Taps at the target and returns what the shot put into the world. */
    private List<Entity> shoot(float targetX, float targetY) {
        // Copies are compared, so the result is exactly the entities the shot added.
        List<Entity> before = new ArrayList<>(world.getEntityList());
        player.shoot(targetX, targetY);
        List<Entity> fired = new ArrayList<>(world.getEntityList());
        fired.removeAll(before);
        return fired;
    }
}
