/*
 * P99 weapon with id 0 and a price of 0, so buying it spends nothing; munition costs 30, damage
 * 150.
 */
package de.evdeno.zombies.android.workshop.data;

import de.evdeno.zombies.android.R;

public class P99 extends Article {
	
	public P99(){
		super();
		id = 0;
		parentId = 0;
		type = Article.WEAPON;
		name = "P99";
		price = 0;
		image = R.drawable.pistol;
		munitionPrice = 30;
		damagePrice   = 150;
	}	
	
	
}
