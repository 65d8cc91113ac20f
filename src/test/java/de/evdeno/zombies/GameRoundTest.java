/*
 * Plays one round through Host from the play click to the end screen. After 450 frames zombies
 * exist, and each tap costs one round. A fling and a key press move the truck sideways and back
 * again. Driving into zombies then ends the round, and its score is stored.
 */
package de.evdeno.zombies;

import android.widget.TextView;

import de.evdeno.zombies.android.Preferences;
import de.evdeno.zombies.android.R;
import de.evdeno.zombies.host.Host;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.creatures.Zombie;
import de.evdeno.zombies.models.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {

    @Test
    public void aRoundPlaysFromTheStarterToTheEndScreen() {
        Host host = new Host();
        host.click("play");
        host.frames(450);
        Player player = World.getInstance().getPlayer();
        // countZombies counts with instanceof, so any Zombie subclass counts too.
        assertTrue(countZombies() > 0);

        int rounds = player.getWeapon().getAmmoCount();
        host.tap(Host.WIDTH / 2f, Host.HEIGHT / 4f);
        assertEquals(rounds - 1, player.getWeapon().getAmmoCount());

        float x = player.getX();
        host.fling(false);
        // The fling lowers x by exactly 115, within 0.01.
        assertEquals(x - 115, player.getX(), 0.01);

        host.home();
        float y = player.getY();
        host.frames(300);
        // After host.home() the world still advances: 300 more frames raise the truck's y.
        assertTrue(player.getY() > y);
        host.key(true);
        assertEquals(x, player.getX(), 0.01);
        rounds = player.getWeapon().getAmmoCount();
        host.tap(Host.WIDTH / 2f, Host.HEIGHT / 4f);
        assertEquals(rounds - 1, player.getWeapon().getAmmoCount());

        Rounds.driveIntoZombies(host);
        int score = Integer.parseInt(((TextView) host.activity().findViewById(R.id.score)).getText().toString());
        assertTrue(score > 0);
        // Credit is the score divided by 1000 with integer division, e.g. a score of 2500 gives 2.
        assertEquals(score / 1000, Preferences.getInt("PlayerCredit"));
        assertEquals(score, Preferences.getInt("Highscore"));
    }

    private static int countZombies() {
        int zombies = 0;
        for (Entity entity : World.getInstance().getEntityList())
            if (entity instanceof Zombie)
                zombies++;
        return zombies;
    }
}
