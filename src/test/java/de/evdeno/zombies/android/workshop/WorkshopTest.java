/*
 * Opens the workshop from the launcher and checks the credit it shows. It also checks the two
 * lists it opens: a weapon list titled "Weapons" and an empty car list titled "Cars".
 */
package de.evdeno.zombies.android.workshop;

import android.widget.ListView;
import android.widget.TextView;

import de.evdeno.zombies.android.PlayerPrefs;
import de.evdeno.zombies.android.R;
import de.evdeno.zombies.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkshopTest {

    @Test
    public void theWorkshopShowsTheCreditAndOpensTheCarAndWeaponLists() {
        Host host = new Host();
        host.click("workshop");
        assertTrue(host.activity() instanceof Workshop);
        // A fresh run starts at 0 credit.
        assertEquals("0", text(host, R.id.PlayerCredit));

        host.click("weapon");
        assertTrue(host.activity() instanceof Articles);
        assertEquals("Weapons", text(host, R.id.type));
        PlayerPrefs.getInstance().setPlayerCredit(42);
        host.back();
        // Credit changed while Articles was in front shows on the workshop after going back.
        assertEquals("42", text(host, R.id.PlayerCredit));

        host.click("car");
        assertEquals("Cars", text(host, R.id.type));
        assertEquals(0, ((ListView) host.activity().findViewById(R.id.articleList)).getAdapter().getCount());
    }

    private static String text(Host host, int id) {
        return ((TextView) host.activity().findViewById(id)).getText().toString();
    }
}
