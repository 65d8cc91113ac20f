/*
 * Ends a round by driving into zombies and checks the end screen. The idea points it shows must
 * equal the score divided by 1000. Its three buttons must start AndroidStarter, Articles and
 * MainActivity.
 */
package de.evdeno.zombies.android;

import android.content.Intent;
import android.widget.TextView;

import de.evdeno.zombies.Rounds;
import de.evdeno.zombies.android.workshop.Articles;
import de.evdeno.zombies.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EndGameActivityTest {

    @Test
    public void theEndScreenShowsTheScoreAndOpensTheNextScreens() {
        Host host = new Host();
        host.click("play");
        Rounds.driveIntoZombies(host);
        EndGameActivity end = (EndGameActivity) host.activity();
        int score = Integer.parseInt(((TextView) end.findViewById(R.id.score)).getText().toString());
        // Integer division: a score of 3400 shows "3".
        assertEquals("" + score / 1000, ((TextView) end.findViewById(R.id.idea_points)).getText().toString());
        // The end screen stays open until a button is clicked.
        assertFalse(end.isFinishing());

        end.findViewById(R.id.try_again_button).performClick();
        Intent again = nextStarted();
        assertEquals(AndroidStarter.class.getName(), again.getComponent().getClassName());
        // No sign-in happened in this test, so the extra is false.
        assertFalse(again.getExtras().getBoolean("SignedIn"));

        end.findViewById(R.id.endscreen_shop_button).performClick();
        Intent shop = nextStarted();
        assertEquals(Articles.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getExtras().getInt("type"));

        end.findViewById(R.id.main_button).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static Intent nextStarted() {
        // Reads the application's queue rather than one activity's; each call takes the next
        // started intent, so reads follow click order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
