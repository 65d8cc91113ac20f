/*
 * Fills each row of the workshop list with an article's name, image and buy button, and for
 * weapons adds munition and damage upgrade buttons. Button labels and enabled states come from
 * PlayerPrefs ownership checks each time a row is built. Click handlers ask PlayerPrefs to spend
 * credit, then mark the button as bought, show a toast, refresh the shared credit TextView and
 * check achievements. A purchase refused with NegativeNumberException re-enables its button and
 * shows the not-enough-credit message.
 */
package de.evdeno.zombies.android.workshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.evdeno.zombies.android.NegativeNumberException;
import de.evdeno.zombies.android.PlayerPrefs;
import de.evdeno.zombies.android.R;
import de.evdeno.zombies.android.workshop.data.Article;

import java.util.List;

public class ArticleAdapter extends ArrayAdapter<Article> {
	/**
	 * ARGB background colour for buttons whose purchase is done; it always goes with
	 * setEnabled(false), so a bought item's button no longer reacts to taps.
	 */
	private static final int BOUGHT = 0xbb009900;
	private final Context context;
	private final List<Article> values;
	/**
	 * Article.WEAPON selects the weapon row layout with upgrade buttons; any other value gets the
	 * plain article layout.
	 */
	private final int type;
	/**
	 * Credit label owned by the hosting activity; rewritten after every successful purchase so the
	 * shown balance follows PlayerPrefs.
	 */
	TextView playerCredit;
	final LayoutInflater inflater;

	public ArticleAdapter(Context context, List<Article> values, int type, TextView playerCredit) {
		super(context, R.layout.articlelist, values);
		this.context = context;
		this.values = values;
		this.type = type;
		this.playerCredit = playerCredit;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = null;
		if (type == Article.WEAPON) {
			rowView = inflater.inflate(R.layout.articlelist_weapon, parent, false);
			final Button munitionUpgrade = (Button) rowView.findViewById(R.id.munition_button);
			final Button damageUpgrade = (Button) rowView.findViewById(R.id.damage_button);
			munitionUpgrade.setText("" + values.get(position).getMunitionPrice());
			damageUpgrade.setText("" + values.get(position).getDamagePrice());
			// An upgrade already owned shows the upgraded label and is disabled; otherwise the
			// button shows its price.
			if (PlayerPrefs.getInstance().hasDamage(values.get(position))) {
				damageUpgrade.setText(R.string.upgraded);
				damageUpgrade.setBackgroundColor(BOUGHT);
				damageUpgrade.setEnabled(false);
			} else {
				damageUpgrade.setText("" + values.get(position).getDamagePrice());
			}
			if (PlayerPrefs.getInstance().hasMunition(values.get(position))) {
				munitionUpgrade.setText(R.string.upgraded);
				munitionUpgrade.setEnabled(false);
				munitionUpgrade.setBackgroundColor(BOUGHT);
			} else {
				munitionUpgrade.setText("" + values.get(position).getMunitionPrice());

			}
			munitionUpgrade.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View v) {
					// Disabled before calling PlayerPrefs so further taps are ignored once a
					// purchase starts; it is re-enabled only if the purchase fails.
					munitionUpgrade.setEnabled(false);
					try {
						PlayerPrefs.getInstance().munition(values.get(position));
						munitionUpgrade.setText(R.string.upgraded);
						munitionUpgrade.setBackgroundColor(BOUGHT);
						String tmp = " "+context.getResources().getString(R.string.upgradetwithmunition, values.get(position).getName());
						Toast.makeText(context, tmp, Toast.LENGTH_LONG).show();
						playerCredit.setText("" + PlayerPrefs.getInstance().getPlayerCredit());
						// Any upgrade counts toward achievUpdate; owning both the munition and the
						// damage upgrade of this weapon also triggers achievFullUpdate.
						PlayerPrefs.getInstance().achievUpdate();
						if(PlayerPrefs.getInstance().hasDamage(values.get(position)))
							PlayerPrefs.getInstance().achievFullUpdate();
					} catch (NegativeNumberException e) {
						String tmp = context.getResources().getString(R.string.notenoughbrainchild);
						Toast.makeText(context, tmp, Toast.LENGTH_LONG).show();
						munitionUpgrade.setEnabled(true);
					}
				}
			});
			damageUpgrade.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View v) {
					damageUpgrade.setEnabled(false);
					try {
						PlayerPrefs.getInstance().damage(values.get(position));
						damageUpgrade.setText(R.string.upgraded);
						damageUpgrade.setBackgroundColor(BOUGHT);
						String tmp = " "+context.getResources().getString(R.string.upgradetwitdamage, values.get(position).getName());
						Toast.makeText(context, tmp, Toast.LENGTH_LONG).show();
						playerCredit.setText("" + PlayerPrefs.getInstance().getPlayerCredit());
						PlayerPrefs.getInstance().achievUpdate();
						if(PlayerPrefs.getInstance().hasMunition(values.get(position)))
							PlayerPrefs.getInstance().achievFullUpdate();
					} catch (NegativeNumberException e) {
						String tmp = context.getResources().getString(R.string.notenoughbrainchild);
						Toast.makeText(context, tmp, Toast.LENGTH_LONG).show();
						damageUpgrade.setEnabled(true);
					}
				}
			});
			
			// Upgrades stay hidden until the weapon itself is owned; INVISIBLE keeps their space,
			// so the row height does not change when the buy handler shows them.
			if(!PlayerPrefs.getInstance().isBought(values.get(position))){
				((LinearLayout)rowView.findViewById(R.id.weaponExtend)).setVisibility(View.INVISIBLE);
			}
		} else {
			rowView = inflater.inflate(R.layout.articlelist, parent, false);
		}
		final TextView articlename = (TextView) rowView.findViewById(R.id.articlename);
		final Button buybtn = (Button) rowView.findViewById(R.id.buybtn);
		final ImageView image = (ImageView) rowView.findViewById(R.id.imageView);

		articlename.setText(values.get(position).getName());
		if (PlayerPrefs.getInstance().isBought(values.get(position))) {
			buybtn.setText(R.string.bought);
			buybtn.setBackgroundColor(BOUGHT);
			buybtn.setEnabled(false);
		} else {
			buybtn.setText("" + values.get(position).getPrice());
		}
		// An image id of 0 means the article has no picture, so the layout's default image stays.
		if (values.get(position).getImage() != 0) {
			image.setImageResource(values.get(position).getImage());
		}
		final View row = rowView;
		buybtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				buybtn.setEnabled(false);
				try {
					PlayerPrefs.getInstance().buy(values.get(position));
					buybtn.setText(R.string.bought);
					buybtn.setBackgroundColor(BOUGHT);
					String tmp = context.getResources().getString(R.string.boughtarticle, values.get(position).getName())+" ";
					Toast.makeText(context, tmp, Toast.LENGTH_LONG).show();
					playerCredit.setText("" + PlayerPrefs.getInstance().getPlayerCredit());
					// Reaching 10 owned weapons grants the all-weapons achievement; the count
					// comes from PlayerPrefs, not from the size of this list.
					if(PlayerPrefs.getInstance().getWeaponsCount() >= 10)
						PlayerPrefs.getInstance().achievAllWeapons();
					((LinearLayout)row.findViewById(R.id.weaponExtend)).setVisibility(View.VISIBLE);
				} catch (NegativeNumberException e) {
					String tmp = context.getResources().getString(R.string.notenoughbrainchild);
					Toast.makeText(context, tmp, Toast.LENGTH_LONG).show();
					buybtn.setEnabled(true);
				}
			}
		});
		return rowView;
	}

	/**
	 * Exposes the credit label so other code can refresh the balance it shows.
	 */
	public TextView getTextView(){
		return playerCredit;
	}
}
