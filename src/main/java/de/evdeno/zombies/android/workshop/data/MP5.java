/*
 * MP-5 weapon with id 5: buying costs 300, and the munition and damage upgrades cost 200 each.
 */
package de.evdeno.zombies.android.workshop.data;

import de.evdeno.zombies.android.R;

public class MP5 extends Article {
	
	public MP5(){
		super();
		id = 5;
		parentId = 0;
		type = Article.WEAPON;
		name = "MP-5";
		price = 300;
		image = R.drawable.mp;
		munitionPrice = 200;
		damagePrice   = 200;
	}	
	
	
}
