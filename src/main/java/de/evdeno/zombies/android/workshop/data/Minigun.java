/*
 * Minigun weapon with id 6: buying costs 5000, the munition upgrade 3000 and the damage upgrade
 * 2000.
 */
package de.evdeno.zombies.android.workshop.data;

import de.evdeno.zombies.android.R;

public class Minigun extends Article {
	
	public Minigun(){
		super();
		id = 6;
		parentId = 0;
		type = Article.WEAPON;
		name = "Minigun";
		price = 5000;
		image = R.drawable.minigun;
		munitionPrice = 3000;
		damagePrice   = 2000;
	}	
	
	
}
