/*
 * Abstract base for shop items: each subclass sets every field in its constructor, and the getters
 * expose them to ArticleList and ArticleAdapter.
 */
package de.evdeno.zombies.android.workshop.data;

abstract public class Article {
	/**
	 * Type codes compared with the "type" intent extra and in ArticleList.getArticles.
	 */
	public static final int CAR 	= 0;
	public static final int WEAPON 	= 1;
	
	protected int id;
	protected int parentId;
	protected int type;
	protected String name;
	protected int price;
	/**
	 * Drawable resource id; the value 0 makes ArticleAdapter skip setting an image.
	 */
	protected int image;
	protected int munitionPrice;
	protected int damagePrice;

	public int getId() {
		return id;
	}

	public int getParentId() {
		return parentId;
	}

	public int type() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getPrice() {
		return price;
	}

	public int getImage() {
		return image;
	}

	public int getMunitionPrice() {
		return munitionPrice;
	}

	public int getDamagePrice() {
		return damagePrice;
	}
}
