/*
 * Weapon named "LP0-50" with id 7: buying costs 30, the munition upgrade 50 and the damage upgrade
 * 100.
 */
package de.evdeno.zombies.android.workshop.data;

import de.evdeno.zombies.android.R;

public class Flame extends Article {
	
	public Flame(){
		super();
		id = 7;
		parentId = 0;
		type = Article.WEAPON;
		name = "LP0-50";
		price = 30;
		image = R.drawable.flamethrower;
		munitionPrice = 50;
		damagePrice   = 100;
	}	
	
	
}
