package de.evdeno.zombies.android.workshop;

import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import de.evdeno.zombies.android.NegativeNumberException;
import de.evdeno.zombies.android.PlayerPrefs;
import de.evdeno.zombies.android.Preferences;
import de.evdeno.zombies.android.R;
import de.evdeno.zombies.android.workshop.data.PSG1;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.host.Host;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app binds its preferences in statics once per process, as one app process does, so the test
 * that reads the purchases through the game's Shop runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ArticlesTest {
    /**
     * Row positions in the weapon list, not article ids; row 0 is owned from the start.
     */
    private static final int MP5 = 1, PSG1 = 2;

    /**
     * Its name starting with "a" puts it first under NAME_ASCENDING, ahead of intArrays and
     * withTooLittle.
     */
    @Test
    public void aWeaponAndItsUpgradesAreBoughtForTheirPricesAndTheGameSeesThem() {
        Host host = openWeaponShop(10000);
        ListView list = (ListView) host.activity().findViewById(R.id.articleList);
        ListAdapter adapter = list.getAdapter();
        assertEquals(8, adapter.getCount());
        String[] prices = {"0", "300", "1200", "500", "1900", "2000", "5000", "15000"};
        // Starts at 1: row 0 shows "Bought" instead of a price, so prices[0] is never compared.
        for (int i = 1; i < prices.length; i++)
            assertEquals(prices[i], button(row(list, i), R.id.buybtn).getText().toString());
        assertEquals("Bought", button(row(list, 0), R.id.buybtn).getText().toString());

        View row = row(list, MP5);
        // The upgrade part of a row stays hidden until its weapon is bought.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.weaponExtend).getVisibility());
        button(row, R.id.buybtn).performClick();
        // 300 is the MP-5 row's price: 10000 - 300 = 9700.
        assertEquals("9700", credit(host));
        // The expected toast text ends with a space.
        assertEquals("MP-5 bought ", ShadowToast.getTextOfLatestToast());
        assertEquals("Bought", button(row, R.id.buybtn).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.weaponExtend).getVisibility());

        button(row, R.id.munition_button).performClick();
        // The munition upgrade costs 200 here: 9700 - 200 = 9500.
        assertEquals("9500", credit(host));
        assertEquals("Upgraded", button(row, R.id.munition_button).getText().toString());
        assertTrue(PlayerPrefs.getInstance().isUpdate());
        // isUpdate turns true after one upgrade, isFullUpdate only once both are bought.
        assertFalse(PlayerPrefs.getInstance().isFullUpdate());
        button(row, R.id.damage_button).performClick();
        // The damage upgrade also costs 200: 9500 - 200 = 9300.
        assertEquals("9300", credit(host));
        assertTrue(PlayerPrefs.getInstance().isFullUpdate());

        // Two backs leave the shop screens, and play starts a round so the game's Shop can be
        // asked about the purchases.
        host.back();
        host.back();
        host.click("play");
        // After row MP5 and both upgrades are bought, the game's Shop reports id 5 bought with
        // munition and damage, and id 4 not bought.
        assertTrue(Shop.isBought(5) && Shop.hasMunition(5) && Shop.hasDamage(5));
        assertFalse(Shop.isBought(4));
    }

    @Test
    public void withTooLittleCreditNothingIsBought() {
        // 100 credit is below the PSG1 row's price of 1200.
        Host host = openWeaponShop(100);
        ListView list = (ListView) host.activity().findViewById(R.id.articleList);
        // Snapshot of the purchases, to show that the refused buy writes nothing.
        int[] bought = Preferences.getIntArray("BoughtArticles");
        button(row(list, PSG1), R.id.buybtn).performClick();
        assertEquals("Not enough idea points!", ShadowToast.getTextOfLatestToast());
        assertEquals("100", credit(host));
        assertArrayEquals(bought, Preferences.getIntArray("BoughtArticles"));
        assertFalse(PlayerPrefs.getInstance().isBought(new PSG1()));
        // A newly fetched row view still hides the upgrades.
        assertEquals(View.INVISIBLE, row(list, PSG1).findViewById(R.id.weaponExtend).getVisibility());

        try {
            // Taking 101 from 100 must throw NegativeNumberException and leave the credit at 100;
            // reaching fail() means it did not throw.
            PlayerPrefs.getInstance().decPlayerCredit(101);
            fail();
        } catch (NegativeNumberException e) {
            assertEquals(100, (int) PlayerPrefs.getInstance().getPlayerCredit());
        }
    }

    @Test
    public void intArraysRoundTripThroughThePreferences() {
        new Host();
        Preferences.addIntArray(new int[]{0, 5, 8}, "Test");
        assertArrayEquals(new int[]{0, 5, 8}, Preferences.getIntArray("Test"));
        // addIntToArray appends to the stored array, while addIntArray replaces it whole, down to
        // an empty one.
        Preferences.addIntToArray(3, "Test");
        assertArrayEquals(new int[]{0, 5, 8, 3}, Preferences.getIntArray("Test"));
        Preferences.addIntArray(new int[]{10, 12}, "Test");
        assertArrayEquals(new int[]{10, 12}, Preferences.getIntArray("Test"));
        Preferences.addIntArray(new int[0], "Test");
        assertArrayEquals(new int[0], Preferences.getIntArray("Test"));
    }

    private static Host openWeaponShop(int credit) {
        Host host = new Host();
        // Credit is set before the screens open, so they show it.
        PlayerPrefs.getInstance().setPlayerCredit(credit);
        host.click("workshop");
        host.click("weapon");
        return host;
    }

    private static View row(ListView list, int position) {
        // Passing null as the view to reuse asks the adapter for a row built from its current
        // data.
        return list.getAdapter().getView(position, null, list);
    }

    private static Button button(View row, int id) {
        return (Button) row.findViewById(id);
    }

    private static String credit(Host host) {
        // The Articles screen's credit view; Workshop uses R.id.PlayerCredit instead.
        return ((TextView) host.activity().findViewById(R.id.playerCredit)).getText().toString();
    }
}
