/*
 * Weapon shown as "Zombiebeamer" with id 2: buying costs 15000, and the munition and damage
 * upgrades cost 30000 each.
 */
package de.evdeno.zombies.android.workshop.data;

import de.evdeno.zombies.android.R;

public class Strahler extends Article {
	
	public Strahler(){
		super();
		id = 2;
		parentId = 0;
		type = Article.WEAPON;
		name = "Zombiebeamer";
		price = 15000;
		image = R.drawable.strahler;
		munitionPrice = 30000;
		damagePrice   = 30000;
	}	
	
	
}
