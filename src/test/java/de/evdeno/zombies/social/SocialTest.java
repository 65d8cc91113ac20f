/*
 * Tests what reaches Play Games during and at the end of a round. It reads the log lines written
 * under the "PlayGames" tag, with one "signed in" line dropped. Signed in, a round must unlock
 * achievements, count achievement steps and submit leaderboard scores. Signed out, nothing may be
 * logged under that tag. Social.endGame must unlock each point achievement whose threshold the
 * player's score has reached.
 */
package de.evdeno.zombies.social;

import android.widget.TextView;

import de.evdeno.zombies.Rounds;
import de.evdeno.zombies.android.Preferences;
import de.evdeno.zombies.android.R;
import de.evdeno.zombies.host.Host;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.creatures.Zombie;
import de.evdeno.zombies.models.pools.ZombieGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private static final String LEADERBOARD = "CgkIr_aK890WEAIQAg";

    @Test
    public void signedInTheRoundReportsToPlayGames() {
        Host host = new Host();
        // Both preferences are set before play. The test then expects the weapon-upgrade
        // achievement to unlock and the stored high score of 4000 to be submitted when the round
        // starts.
        Preferences.addInt(1, "AchievUpdate");
        Preferences.addInt(4000, "Highscore");
        host.click("sign_in");
        host.click("play");
        assertTrue(playGames().contains("achievement unlocked: " + Social.UPGRADE_WEAPON));
        assertFalse(playGames().contains("achievement unlocked: " + Social.BUY_ALL_WEAPONS));
        assertTrue(playGames().contains("leaderboard " + LEADERBOARD + " score: 4000"));

        killAZombie(host);
        assertTrue(playGames().contains("achievement unlocked: " + Social.KILL_ZOMBIE));
        // Steps add up in shared preferences, so a count of 1 means this kill is the first step
        // recorded.
        assertTrue(playGames().contains("achievement " + Social.KILL_100_ZOMBIES + " steps: 1"));

        // Saves exactly as many humans as the save phase asks for, which must complete it.
        for (int i = World.getInstance().getPhaseSave().getHumansToSave(); i > 0; i--)
            World.getInstance().getPhaseSave().addHumansSaved();
        assertTrue(playGames().contains("achievement unlocked: " + Social.COMPLETE_SAVE));

        Rounds.driveIntoZombies(host);
        // The score shown on the screen after the round must match the score submitted to the
        // leaderboard.
        String score = ((TextView) host.activity().findViewById(R.id.score)).getText().toString();
        assertTrue(playGames().contains("leaderboard " + LEADERBOARD + " score: " + score));
    }

    @Test
    public void signedOutNothingReachesPlayGames() {
        Host host = new Host();
        host.click("play");
        killAZombie(host);
        Rounds.driveIntoZombies(host);
        // No "signed in" line is logged either, since sign_in is never clicked, so the list must
        // be completely empty.
        assertTrue(playGames().isEmpty());
    }

    @Test
    public void theRoundsEndUnlocksThePointAchievementsItsScoreReached() {
        Host host = new Host();
        host.click("sign_in");
        host.click("play");
        Player player = World.getInstance().getPlayer();
        // Sets the score to exactly 1000, whatever it was. For example, a score of 250 gets 750
        // added.
        player.addPoints(1000 - player.getPointScore());
        Social.endGame();
        assertTrue(playGames().contains("achievement unlocked: " + Social.GET_1000_POINTS));
        assertFalse(playGames().contains("achievement unlocked: " + Social.GET_10000_POINTS));
        // 1000 + 9000 = 10000, the threshold of the second point achievement.
        player.addPoints(9000);
        Social.endGame();
        assertTrue(playGames().contains("achievement unlocked: " + Social.GET_10000_POINTS));
    }

    private static void killAZombie(Host host) {
        Player player = World.getInstance().getPlayer();
        // Takes the first zombie of a new group and puts it on the player's position. One frame
        // later it must be dead.
        Zombie zombie = new ZombieGroup(World.getInstance()).getZombies().get(0);
        zombie.setX(player.getX());
        zombie.setY(player.getY());
        host.frames(1);
        assertFalse(zombie.isAlive());
    }

    private static List<String> playGames() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayGames"))
            lines.add(item.msg);
        // List.remove(Object) drops only the first "signed in" line; any later one would stay in
        // the list.
        lines.remove("signed in");
        return lines;
    }
}
