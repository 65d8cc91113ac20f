/*
 * Launcher screen: onCreate stores the activity in a static field, builds a PlayerPrefs and wires
 * five buttons. Play and the two multiplayer buttons each start AndroidStarter. Play sends a
 * boolean "SignedIn" extra and the multiplayer buttons send a "Multiplayer" extra. Workshop starts
 * Workshop, and sign-in begins the sign-in flow of BaseGameActivity.
 */
package de.evdeno.zombies.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.example.games.basegameutils.BaseGameActivity;

import de.evdeno.zombies.MainGame;
import de.evdeno.zombies.android.workshop.Workshop;

/**
 * Launcher screen: starts a game, the workshop, the sign-in or a multiplayer game.
 */
public class MainActivity extends BaseGameActivity {
    private static MainActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so getInstance returns this activity from here on; before the first onCreate
        // it returns null.
        instance = this;
        setContentView(R.layout.main);
        // The new object is not kept; MainActivityTest expects PlayerPrefs.getInstance() to be
        // non-null once onCreate has run.
        new PlayerPrefs();

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent play = new Intent(MainActivity.this, AndroidStarter.class);
                // isSignedIn() is read when the button is clicked, not when onCreate runs, so a
                // sign-in finished in between is passed on.
                play.putExtra("SignedIn", isSignedIn());
                startActivity(play);
            }
        });

        findViewById(R.id.workshop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Workshop.class));
            }
        });

        findViewById(R.id.sign_in).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                beginUserInitiatedSignIn();
            }
        });

        findViewById(R.id.invite).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startMultiplayer(MainGame.Actions.INVITE);
            }
        });

        findViewById(R.id.invitations).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startMultiplayer(MainGame.Actions.INVITATIONS);
            }
        });
    }

    private void startMultiplayer(MainGame.Actions action) {
        Intent game = new Intent(MainActivity.this, AndroidStarter.class);
        // The enum constant's name is sent, e.g. "INVITATIONS" for MainGame.Actions.INVITATIONS.
        game.putExtra("Multiplayer", action.name());
        startActivity(game);
    }

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }
}
