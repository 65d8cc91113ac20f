/*
 * Builds the shop catalogue: the constructor fills the weapon list in display order, and
 * getArticles picks a list by type code.
 */
package de.evdeno.zombies.android.workshop.data;

import java.util.ArrayList;
import java.util.List;

public class ArticleList {
	public List<Article> cars = new ArrayList<Article>();
	public List<Article> weapon = new ArrayList<Article>();
	
	public ArticleList(){
		//Waffen
		weapon.add(new P99());
		weapon.add(new MP5());
		weapon.add(new PSG1());
		weapon.add(new Schrot());
		weapon.add(new MG4());
		weapon.add(new Bazooka());
		weapon.add(new Minigun());
		weapon.add(new Strahler());
	}
	
	/**
	 * Returns the stored list itself, not a copy; an unknown type gets a new empty list.
	 */
	public List<Article> getArticles(int type){
		return (type == Article.WEAPON) ? weapon :
			   (type == Article.CAR) ? cars : new ArrayList<Article>();
	}
	
	
}
