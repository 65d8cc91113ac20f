/*
 * Stand-in for a Play Games real-time room (stubs/, see README.md). There is no second device
 * here: the room holds this device alone, which is its host, and every message sent to the room
 * comes back to this device. The room tells its listener that it is ready on the main looper.
 */
package com.google.android.gms.games;

import android.os.Handler;
import android.os.Looper;

public class Room {
    public interface Listener {
        void onRoomConnected(Room room);

        void onMessageReceived(byte[] message);
    }

    private final Listener listener;
    private final long creationTimestamp = System.currentTimeMillis();

    Room(final Listener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRoomConnected(Room.this);
            }
        });
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    public boolean isHost() {
        return true;
    }

    /**
     * Sent back to the sender. Real rooms deliver only to other participants.
     */
    public void sendMessage(byte[] message) {
        listener.onMessageReceived(message.clone());
    }
}
