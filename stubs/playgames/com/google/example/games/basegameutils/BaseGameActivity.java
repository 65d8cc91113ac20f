/*
 * Stand-in for Google Play Games' BaseGameActivity (stubs/, see README.md): an activity that
 * owns a GameHelper and hands its sign-in calls on to it.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {
    private final GameHelper helper = new GameHelper(this);

    /**
     * The real activity also forwards onStart and onStop.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setup(this);
    }

    protected boolean isSignedIn() {
        return helper.isSignedIn();
    }

    protected void beginUserInitiatedSignIn() {
        helper.beginUserInitiatedSignIn();
    }
}
