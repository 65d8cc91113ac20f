/*
 * Entry screen of the workshop: two buttons open Articles with type CAR or WEAPON, and a label
 * shows the player's credit from PlayerPrefs. The credit is read in onCreate and again in
 * onResume, so spending done in Articles appears after returning. The most recently created
 * instance is kept in a static field for getInstance.
 */
package de.evdeno.zombies.android.workshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.evdeno.zombies.android.PlayerPrefs;
import de.evdeno.zombies.android.R;
import de.evdeno.zombies.android.workshop.data.Article;

public class Workshop extends Activity {

	/**
	 * Set in onCreate and never cleared in this class, so getInstance returns null until the first
	 * onCreate and afterwards the latest created instance.
	 */
	private static Workshop instance;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.workshop);

		instance = this;

		final Button carButton = (Button) findViewById(R.id.car);
		final Button weaponButton = (Button) findViewById(R.id.weapon);
		final TextView shopHead = (TextView) findViewById(R.id.shopHead);
		final TextView playerCredit = (TextView) findViewById(R.id.PlayerCredit);

		carButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				Intent intent = new Intent(Workshop.this, Articles.class);
				intent.putExtra("type", Article.CAR);
				startActivity(intent);
			}
		});

		weaponButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				Intent intent = new Intent(Workshop.this, Articles.class);
				intent.putExtra("type", Article.WEAPON);
				startActivity(intent);
			}
		});
		
		playerCredit.setText("" + PlayerPrefs.getInstance().getPlayerCredit());

	}

	public static Workshop getInstance() {
		return instance;
	}

	/**
	 * Re-reads the credit each time the screen comes back to the foreground, since purchases made
	 * in Articles change it while this activity is paused.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		final TextView playerCredit = (TextView) findViewById(R.id.PlayerCredit);
		playerCredit.setText("" + PlayerPrefs.getInstance().getPlayerCredit());
	}
}
