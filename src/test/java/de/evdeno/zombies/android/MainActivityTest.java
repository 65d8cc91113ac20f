/*
 * Builds MainActivity with Robolectric and clicks its buttons. It checks the labels, the activity
 * each click starts and the extras it carries. A sign-in click must change the SignedIn extra of
 * the next play click.
 */
package de.evdeno.zombies.android;

import android.content.Intent;
import android.widget.Button;

import de.evdeno.zombies.android.workshop.Workshop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theButtonsStartTheRightActivitiesWithTheRightExtras() {
        // setup() runs onCreate and the following lifecycle steps, so the listeners are attached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(PlayerPrefs.getInstance());
        // A fresh test run starts with zero credit.
        assertEquals(0, (int) PlayerPrefs.getInstance().getPlayerCredit());
        int[] buttons = {R.id.play, R.id.workshop, R.id.sign_in, R.id.invite, R.id.invitations};
        String[] words = {"Play", "Workshop", "Sign in", "Invite", "Invitations"};
        for (int i = 0; i < buttons.length; i++)
            assertEquals(words[i], ((Button) main.findViewById(buttons[i])).getText().toString());

        main.findViewById(R.id.play).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click is read
        // once.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(AndroidStarter.class.getName(), play.getComponent().getClassName());
        assertFalse(play.getExtras().getBoolean("SignedIn"));

        main.findViewById(R.id.workshop).performClick();
        assertEquals(Workshop.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.sign_in).performClick();
        main.findViewById(R.id.play).performClick();
        // The sign_in click alone is expected to make the next play send SignedIn true, since
        // isSignedIn is read at click time.
        assertTrue(shadowOf(main).getNextStartedActivity().getExtras().getBoolean("SignedIn"));

        main.findViewById(R.id.invitations).performClick();
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(AndroidStarter.class.getName(), game.getComponent().getClassName());
        assertEquals("INVITATIONS", game.getStringExtra("Multiplayer"));
    }
}
