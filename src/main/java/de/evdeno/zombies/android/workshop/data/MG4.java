/*
 * MG4 weapon with id 3: buying costs 1900, the munition upgrade 2500 and the damage upgrade 500.
 */
package de.evdeno.zombies.android.workshop.data;

import de.evdeno.zombies.android.R;

public class MG4 extends Article {
	
	public MG4(){
		super();
		id = 3;
		parentId = 0;
		type = Article.WEAPON;
		name = "MG4";
		price = 1900;
		image = R.drawable.mg;
		munitionPrice = 2500;
		damagePrice   = 500;
	}	
	
	
}
