/*
 * Tests that starting a multiplayer game from the menu makes this device a ready server whose game
 * runs on the room's messages. playMultiplayer clicks one of the two start buttons, then checks
 * the starting activity, InputMP and the GameScreen. It runs ten frames and checks the log, the
 * game time and the entity list. The seed test checks that a seed message makes the next Rand
 * draws repeat the draws made after seeding with the same value.
 */
package de.evdeno.zombies.multiplayer;

import de.evdeno.zombies.GameScreen;
import de.evdeno.zombies.android.AndroidStarter;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.host.Host;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;

import java.nio.ByteBuffer;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

    @Test
    public void inviteStartsAGameThatRunsOnTheRoomsMessages() {
        playMultiplayer("invite");
    }

    @Test
    public void invitationsStartTheSameGame() {
        playMultiplayer("invitations");
    }

    @Test
    public void theSeedFromTheRoomGivesBothSidesTheSameNumbers() {
        new Host().click("invite");
        Rand.setSeed(42);
        float[] server = {Rand.getFloat(), Rand.getFloat()};
        HashMap<String, byte[]> message = new HashMap<>();
        // ByteBuffer writes big-endian, so "r" carries the eight bytes of 42; the test expects
        // that value to become the new seed.
        message.put("r", ByteBuffer.allocate(8).putLong(42).array());
        message.put("k", new byte[1]);
        GameScreen.getInstance().getController().sendData(message);
        // Holds only if sendData reseeded Rand with 42, because the same two draws then come
        // again.
        assertArrayEquals(server, new float[]{Rand.getFloat(), Rand.getFloat()}, 0);
    }

    private static void playMultiplayer(String button) {
        Host host = new Host();
        host.click(button);
        AndroidStarter starter = (AndroidStarter) host.activity();
        assertTrue(starter.isMultiplayer());
        assertTrue(InputMP.isReady() && InputMP.isServer());
        assertTrue(GameScreen.getInstance().isMultiplayer());

        host.frames(10);
        // Exactly ten entries under each tag means one RANDOM and one RECEIVED log line per frame.
        assertEquals(10, ShadowLog.getLogsForTag("RANDOM").size());
        assertEquals(10, ShadowLog.getLogsForTag("RECEIVED").size());
        assertTrue(GameScreen.getInstance().getGametime() > starter.getRoomTimestamp());
        int trucks = 0;
        for (Entity entity : World.getInstance().getEntityList())
            trucks += entity instanceof Player ? 1 : 0;
        assertEquals(2, trucks);
    }
}
