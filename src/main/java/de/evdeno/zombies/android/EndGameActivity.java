/*
 * Shows the end-of-game screen. It first shuts down the libGDX side and clears its screen, and
 * loads PlayerPrefs so the shop sees current data. It displays the score and the idea points,
 * score divided by 1000. Three buttons lead to a new game, the weapon shop or the main menu.
 */
package de.evdeno.zombies.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.google.example.games.basegameutils.BaseGameActivity;

import de.evdeno.zombies.MainGame;
import de.evdeno.zombies.android.workshop.Articles;
import de.evdeno.zombies.android.workshop.data.Article;

public class EndGameActivity extends BaseGameActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.endgame);
        // killApp() sets the game's screen to null so GameScreen.hide() resets its static state.
        Gdx.app.exit();
        MainGame.killApp();
        // Only the constructor's side effect is needed: loading the stored data and setting
        // PlayerPrefs.getInstance().
        new PlayerPrefs();
        // Idea points use integer division, for example a score of 2999 gives 2.
        int score = getIntent().getExtras().getInt("Score");
        ((TextView) findViewById(R.id.score)).setText("" + score);
        ((TextView) findViewById(R.id.idea_points)).setText("" + (score / 1000));
        Button btn = (Button) findViewById(R.id.try_again_button);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(EndGameActivity.this, AndroidStarter.class);
                // AndroidStarter reads "SignedIn" to decide whether to trigger login.
                intent.putExtra("SignedIn", isSignedIn());
                startActivity(intent);
                // Finishing removes this screen so Back does not return to it.
                finish();
            }
        });

        Button shop = (Button) findViewById(R.id.endscreen_shop_button);
        shop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(EndGameActivity.this, Articles.class);
                intent.putExtra("type", Article.WEAPON);
                startActivity(intent);
            }
        });

        findViewById(R.id.main_button).setOnClickListener(new Button.OnClickListener(){
            public void onClick(View view){
                Intent intent = new Intent(EndGameActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {

    }
}
