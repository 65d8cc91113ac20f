/*
 * Android activity that starts the libGDX game and serves as both its social and its multiplayer
 * backend through a GameHelper. onCreate reads the launch intent. A "Multiplayer" extra naming a
 * MainGame.Actions value starts a multiplayer game; otherwise the "SignedIn" extra decides whether
 * MainGame logs in. Room callbacks feed InputMP, which GameScreen reads. Outgoing messages and
 * getRoomTimestamp use the room stored by invite() or invitations(), so one of those must run
 * first.
 */
package de.evdeno.zombies.android;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.games.Room;
import com.google.example.games.basegameutils.GameHelper;

import de.evdeno.zombies.MainGame;
import de.evdeno.zombies.MpClient;
import de.evdeno.zombies.SocialClient;
import de.evdeno.zombies.multiplayer.InputMP;
import de.evdeno.zombies.social.Social;

public class AndroidStarter extends AndroidApplication implements SocialClient, MpClient, GameHelper.GameHelperListener, Room.Listener {
    /**
     * Receives the activity lifecycle calls forwarded from onStart, onStop and onActivityResult.
     */
    public GameHelper aHelper = new GameHelper(this);
    /**
     * Last submitted score, passed on to EndGameActivity by endGame().
     */
    private int score;
    private boolean multiplayer;
    private Room room;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aHelper.setup(this);

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        cfg.useWakelock = false;

        // valueOf throws IllegalArgumentException for any value other than INVITE or INVITATIONS.
        String action = getIntent().getStringExtra("Multiplayer");
        multiplayer = action != null;
        if (multiplayer) {
            Social.setClient(this);
            initialize(new MainGame(this, MainGame.Actions.valueOf(action)), cfg);
            return;
        }
        // Single-player launches need an intent with extras, since getExtras() returns null when
        // there are none.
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
            // Sign-in is posted to the Android UI thread; exceptions thrown while posting are
            // ignored.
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
        // When the player is not signed in, the increment is silently dropped.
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
        // The score is stored even when signed out, so endGame() can still show it.
        this.score = score;
        if (aHelper.isSignedIn()) {
            aHelper.getGamesClient().submitScore(getString(R.string.leaderBoardID), score);
        }
    }

    @Override
    public void endGame() {
        // EndGameActivity reads the "Score" extra to show points.
        Intent endGame = new Intent(AndroidStarter.this, EndGameActivity.class);
        endGame.putExtra("Score", score);
        startActivity(endGame);
    }

    @Override
    public long getRoomTimestamp() {
        // Fails unless invite() or invitations() has stored a room.
        return room.getCreationTimestamp();
    }

    @Override
    public void invite() {
        room = aHelper.getGamesClient().createRoom(this);
    }

    @Override
    public void invitations() {
        room = aHelper.getGamesClient().createRoom(this);
    }

    @Override
    public void onRoomConnected(Room room) {
        // The host flag decides which side sends the random seed in GameScreen.
        InputMP.setServer(room.isHost());
        InputMP.setReady(true);
    }

    @Override
    public void onMessageReceived(byte[] message) {
        // Incoming bytes are queued in InputMP, where GameScreen picks them up.
        InputMP.receiveMessage(message);
    }

    @Override
    public void sendReliableRealTimeMessage(byte[] message) {
        room.sendMessage(message);
    }

    @Override
    public void sendUnreliableRealTimeMessage(byte[] message) {
        room.sendMessage(message);
    }

    @Override
    public boolean isMultiplayer() {
        return multiplayer;
    }
}
