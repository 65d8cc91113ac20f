/*
 * Stand-in for the Play Games client (stubs/, see README.md). Unlocked achievements, achievement
 * steps and the best leaderboard scores are kept in the device's shared preferences and written
 * to the Android log. Its real-time rooms hold this device alone: see Room.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class GamesClient {
    public static final String TAG = "PlayGames";
    private final SharedPreferences kept;

    public GamesClient(Context context) {
        kept = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public void unlockAchievement(String id) {
        kept.edit().putBoolean("unlocked " + id, true).commit();
        Log.i(TAG, "achievement unlocked: " + id);
    }

    /**
     * Steps grow without a cap here. Play Games stops at the achievement's total.
     */
    public void incrementAchievement(String id, int numSteps) {
        int steps = kept.getInt("steps " + id, 0) + numSteps;
        kept.edit().putInt("steps " + id, steps).commit();
        Log.i(TAG, "achievement " + id + " steps: " + steps);
    }

    public void submitScore(String leaderboardId, long score) {
        if (score > kept.getLong("score " + leaderboardId, Long.MIN_VALUE))
            kept.edit().putLong("score " + leaderboardId, score).commit();
        Log.i(TAG, "leaderboard " + leaderboardId + " score: " + score);
    }

    public Room createRoom(Room.Listener listener) {
        Log.i(TAG, "room created");
        return new Room(listener);
    }
}
