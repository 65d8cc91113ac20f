/*
 * Weapon shown as "M1014" with id 8: buying costs 500, the munition upgrade 500 and the damage
 * upgrade 350.
 */
package de.evdeno.zombies.android.workshop.data;

import de.evdeno.zombies.android.R;

public class Schrot extends Article {
	
	public Schrot(){
		super();
		id = 8;
		parentId = 0;
		type = Article.WEAPON;
		name = "M1014";
		price = 500;
		image = R.drawable.shotgun;
		munitionPrice = 500;
		damagePrice   = 350;
	}	
	
	
}
