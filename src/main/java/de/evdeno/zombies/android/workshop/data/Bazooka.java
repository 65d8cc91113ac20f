/*
 * Bazooka weapon with id 1: buying costs 2000, the munition upgrade 1500 and the damage upgrade
 * 2000.
 */
package de.evdeno.zombies.android.workshop.data;

import de.evdeno.zombies.android.R;

public class Bazooka extends Article {
	
	public Bazooka(){
		super();
		id = 1;
		parentId = 0;
		type = Article.WEAPON;
		name = "Bazooka";
		price = 2000;
		image = R.drawable.bazooka;
		munitionPrice = 1500;
		damagePrice   = 2000;
	}	
	
	
}
