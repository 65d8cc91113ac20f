/*
 * PSG1 weapon with id 4: buying costs 1200, the munition upgrade 400 and the damage upgrade 300.
 */
package de.evdeno.zombies.android.workshop.data;

import de.evdeno.zombies.android.R;

public class PSG1 extends Article {
	
	public PSG1(){
		super();
		id = 4;
		parentId = 0;
		type = Article.WEAPON;
		name = "PSG1";
		price = 1200;
		image = R.drawable.psg1;
		munitionPrice = 400;
		damagePrice   = 300;
	}	
	
	
}
