/*
 * Stand-in for Google Play Games' GameHelper (stubs/, see README.md): there is no Play Games
 * service here. A user-initiated sign-in always succeeds and tells the listener; the signed-in
 * state is the device's (kept in the app's shared preferences), so every activity sees it.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.games.GamesClient;

public class GameHelper {
    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final Activity activity;
    private GameHelperListener listener;
    private GamesClient gamesClient;

    public GameHelper(Activity activity) {
        this.activity = activity;
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
        gamesClient = new GamesClient(activity);
    }

    public void onStart(Activity activity) {
    }

    public void onStop() {
    }

    public void onActivityResult(int request, int response, Intent intent) {
    }

    /**
     * Always succeeds at once with no sign-in screen. Real sign-in can fail.
     */
    public void beginUserInitiatedSignIn() {
        device().edit().putBoolean("signedIn", true).commit();
        Log.i(GamesClient.TAG, "signed in");
        listener.onSignInSucceeded();
    }

    public void signOut() {
        device().edit().putBoolean("signedIn", false).commit();
        Log.i(GamesClient.TAG, "signed out");
    }

    public boolean isSignedIn() {
        return device().getBoolean("signedIn", false);
    }

    public GamesClient getGamesClient() {
        return gamesClient;
    }

    private SharedPreferences device() {
        return activity.getSharedPreferences(GamesClient.TAG, Context.MODE_PRIVATE);
    }
}
