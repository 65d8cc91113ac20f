/*
 * Shows the article list for one category: the "type" extra from the starting intent picks the
 * heading and the articles, which an ArticleAdapter renders. The credit label is handed to the
 * adapter so purchases update it, and it is filled once here from PlayerPrefs.
 */
package de.evdeno.zombies.android.workshop;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import de.evdeno.zombies.android.PlayerPrefs;
import de.evdeno.zombies.android.R;
import de.evdeno.zombies.android.workshop.data.Article;
import de.evdeno.zombies.android.workshop.data.ArticleList;

import java.util.List;

public class Articles extends Activity {
	private int type;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.articleview);
		// getExtras() must be non-null, so the activity has to be started with the "type" extra,
		// as Workshop does.
		type = getIntent().getExtras().getInt("type");

		final TextView heading = (TextView) findViewById(R.id.type);
		// A type other than WEAPON or CAR leaves the heading at its layout text.
		if (type == Article.WEAPON) {
			heading.setText(R.string.weaponlab);
		} else if (type == Article.CAR) {
			heading.setText(R.string.carlab);
		}

		final ListView articleList = (ListView) findViewById(R.id.articleList);
		TextView playerCredit = (TextView) findViewById(R.id.playerCredit);
		List<Article> values = new ArticleList().getArticles(type);
		ArticleAdapter adapter = new ArticleAdapter(this, values, type, playerCredit);

		articleList.setAdapter(adapter);
		playerCredit.setText("" + PlayerPrefs.getInstance().getPlayerCredit());
	}
}
