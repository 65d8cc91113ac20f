package de.evdeno.zombies.android;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.example.games.basegameutils.GameHelper;

import de.evdeno.zombies.MainGame;
import de.evdeno.zombies.SocialClient;

public class AndroidStarter extends AndroidApplication implements SocialClient, GameHelper.GameHelperListener {
    public GameHelper aHelper = new GameHelper(this);
    private int score;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aHelper.setup(this);

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        cfg.useWakelock = false;
        cfg.useGL20 = true;

        boolean login = getIntent().getExtras().getBoolean("SignedIn");
        initialize(new MainGame(this, login), cfg);
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }

    @Override
    public void onStart() {
        super.onStart();
        aHelper.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        aHelper.onStop();
    }

    @Override
    public void onActivityResult(int request, int response, Intent intent) {
        super.onActivityResult(request, response, intent);
        aHelper.onActivityResult(request, response, intent);
    }

    @Override
    public void login() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    aHelper.beginUserInitiatedSignIn();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void logout() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    aHelper.signOut();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isSignedIn() {
        return aHelper.isSignedIn();
    }

    @Override
    public void incrementAchievement(String achievementId, int numSteps) {
        if (aHelper.isSignedIn()) {
            aHelper.getGamesClient().incrementAchievement(achievementId, numSteps);
        }
    }

    @Override
    public void unlockAchievment(String achievementId) {
        if (aHelper.isSignedIn()) {
            aHelper.getGamesClient().unlockAchievement(achievementId);
        }
    }

    @Override
    public void submitScore(int score) {
        this.score = score;
        if (aHelper.isSignedIn()) {
            aHelper.getGamesClient().submitScore(getString(R.string.leaderBoardID), score);
        }
    }

    @Override
    public void endGame() {
        Intent endGame = new Intent(AndroidStarter.this, EndGameActivity.class);
        endGame.putExtra("Score", score);
        startActivity(endGame);
    }
}
