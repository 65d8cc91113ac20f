/*
 * Drives InputMP through static calls. A frame is a key byte, two SEPARATOR bytes and optional
 * data. Frames collect into one map keyed by key, and getMessage hands that map over once.
 */
package de.evdeno.zombies.multiplayer;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InputMPTest {
    private static final byte SEPARATOR = (byte) 0xFF;

    @Test
    public void aFrameIsKeySeparatorAndData() {
        InputMP.receiveMessage(new byte[]{'k', SEPARATOR, SEPARATOR, 2});
        InputMP.receiveMessage(new byte[]{'r', SEPARATOR, SEPARATOR});
        HashMap<String, byte[]> message = InputMP.getMessage();
        assertArrayEquals(new byte[]{2}, message.get("k"));
        assertArrayEquals(new byte[0], message.get("r"));
        // getMessage consumes the message, so a second call returns null.
        assertNull(InputMP.getMessage());
    }

    @Test
    public void aFrameWithoutItsSeparatorIsDropped() {
        InputMP.receiveMessage(new byte[]{'k', 2});
        // One separator is not enough; both frames are dropped.
        InputMP.receiveMessage(new byte[]{'k', SEPARATOR});
        assertNull(InputMP.getMessage());
    }

    @Test
    public void aClientsInboxWaitsForBothKeysAHostsForOne() {
        InputMP.setServer(false);
        InputMP.receiveMessage(new byte[]{'r', SEPARATOR, SEPARATOR, 1});
        assertFalse(InputMP.inBox());
        InputMP.receiveMessage(new byte[]{'k', SEPARATOR, SEPARATOR, 0});
        assertTrue(InputMP.inBox());
        // A client reports an inbox only once 'r' and 'k' have both arrived.
        assertEquals(2, InputMP.getMessage().size());

        InputMP.setServer(true);
        // The earlier getMessage emptied the inbox, so host mode starts with nothing.
        assertFalse(InputMP.inBox());
        InputMP.receiveMessage(new byte[]{'k', SEPARATOR, SEPARATOR, 0});
        assertTrue(InputMP.inBox());
    }
}
