/*
 * Each test starts a round through Host and then works on World.getInstance() directly. It adds
 * entities at chosen places, runs frames through the host and checks the player, the phase or the
 * entity list. Purchases are simulated by writing ids into the Preferences arrays the game reads,
 * such as BoughtMunition and BoughtDamage.
 */
package de.evdeno.zombies;

import de.evdeno.zombies.android.Preferences;
import de.evdeno.zombies.host.Host;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Ghul;
import de.evdeno.zombies.models.creatures.Human;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.creatures.Zombie;
import de.evdeno.zombies.models.phases.PhaseEscort;
import de.evdeno.zombies.models.pools.ZombieGroup;
import de.evdeno.zombies.models.powerups.MG;
import de.evdeno.zombies.models.weapons.ammunition.BazookaBullet;
import de.evdeno.zombies.models.weapons.ammunition.MPBullet;
import de.evdeno.zombies.models.weapons.ammunition.PistolBullet;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules a round rests on, each in a running round. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private Host host;
    private World world;
    private Player player;
    /**
     * Ghouls made so far; JUnit builds a new test object per test, so it starts at 0 each time.
     */
    private int ghouls;

    @Before
    public void startARound() {
        host = new Host();
        host.click("play");
        world = World.getInstance();
        player = world.getPlayer();
    }

    @Test
    public void aPickUpHandsItsWeaponOverWithTheMunitionUpgradeDoubled() {
        // The pick-up is placed on the player, so the single frame that follows collects it.
        world.addEntity(new MG("f", player.getX(), player.getY()));
        host.frames(1);
        // Fully qualified because the pick-up class imported here is also named MG.
        assertTrue(player.getWeapon() instanceof de.evdeno.zombies.models.weapons.MG);
        assertEquals(200, player.getWeapon().getAmmoCount());

        // With 3 written into BoughtMunition, the same pick-up gives 400 rounds instead of 200.
        Preferences.addIntToArray(3, "BoughtMunition");
        world.addEntity(new MG("f", player.getX(), player.getY()));
        host.frames(1);
        assertEquals(400, player.getWeapon().getAmmoCount());
    }

    @Test
    public void savingTheSavePhasesHumansSwitchesToTheEscortPhase() {
        int toSave = world.getPhaseSave().getHumansToSave();
        for (int i = 0; i < toSave; i++) {
            // Checked before each human, so the phase must stay SAVE until the last one is
            // collected.
            assertEquals(World.phases.SAVE, world.getCurrentPhase());
            Human human = new Human();
            human.setX(100);
            human.setY(player.getY() - 60);
            world.addEntity(human);
            host.frames(1);
        }
        assertEquals(World.phases.ESCORT, world.getCurrentPhase());
        assertEquals(200, world.getPhaseEscort().getZombiesLeft());
    }

    @Test
    public void aWeaponsDamageUpgradeKillsAGhoulInOneHit() {
        Ghul ghoul = ghoul();
        // A ghoul survives one PistolBullet and dies from the second.
        hit(ghoul, new PistolBullet());
        assertTrue(world.getEntityList().contains(ghoul));
        hit(ghoul, new PistolBullet());
        assertFalse(world.getEntityList().contains(ghoul));

        ghoul = ghoul();
        hit(ghoul, new MPBullet());
        assertTrue(world.getEntityList().contains(ghoul));
        // After 5 is written into BoughtDamage, one MPBullet is enough; a fresh ghoul is used
        // because the last one is still alive.
        Preferences.addIntToArray(5, "BoughtDamage");
        ghoul = ghoul();
        hit(ghoul, new MPBullet());
        assertFalse(world.getEntityList().contains(ghoul));
    }

    @Test
    public void aGhoulWithNoHumanToChaseDriftsLeft() {
        world.setPhaseEscort(new PhaseEscort());
        world.setCurrentPhase(World.phases.ESCORT);
        // Walks a copy, so removing humans never changes the list being iterated.
        for (Entity entity : new ArrayList<>(world.getEntityList()))
            if (entity instanceof Human)
                world.removeEntity(entity);
        Ghul ghoul = ghoul();
        ghoul.setX(500);
        ghoul.setY(player.getY() + 500);
        host.frames(2);
        // With no human left, two frames move the ghoul to an x below 500.
        assertTrue(ghoul.getX() < 500);
    }

    /** A zombie in a blast, a human hit by a bullet and a ghoul hit once more each score once. */
    @Test
    public void eachCreatureDiesOnce() {
        ZombieGroup group = new ZombieGroup(world);
        // Two zombies of one group share a spot, so the bazooka blast at hit's position covers
        // near too.
        Zombie hit = group.getZombies().get(0), near = group.getZombies().get(1);
        BazookaBullet bazookaBullet = new BazookaBullet();
        near.setX(hit.getX());
        near.setY(hit.getY());
        bazookaBullet.setX(hit.getX());
        bazookaBullet.setY(hit.getY());
        hit.collidingAction(bazookaBullet);
        int score = player.getPointScore();
        near.collidingAction(player);
        // near already died in the blast, so touching the player adds no points.
        assertEquals(score, player.getPointScore());

        Human human = new Human();
        world.addEntity(human);
        human.collidingAction(new PistolBullet());
        assertEquals(score + Player.POINTS_HUMANDEATH, player.getPointScore());

        Ghul ghoul = ghoul();
        ghoul.collidingAction(new PistolBullet());
        ghoul.collidingAction(new PistolBullet());
        score = player.getPointScore();
        ghoul.collidingAction(new PistolBullet());
        // Two PistolBullets killed this ghoul; the third hit scores nothing.
        assertEquals(score, player.getPointScore());
    }

    private Ghul ghoul() {
        Ghul ghoul = new Ghul();
        // Spreads ghouls 200 apart along x: 100, 300, 500 and so on.
        ghoul.setX(100 + 200 * ghouls++);
        world.addEntity(ghoul);
        return ghoul;
    }

    /** Puts the bullet into the ghoul for one frame; each ghoul stands apart from the others. */
    private void hit(Ghul ghoul, Entity bullet) {
        // The ghoul is put back 500 past the player's y before every hit, wherever the last frame
        // left it.
        ghoul.setY(player.getY() + 500);
        bullet.setX(ghoul.getX() + 50);
        bullet.setY(ghoul.getY() + 50);
        world.addEntity(bullet);
        host.frames(1);
    }
}
