package de.evdeno.zombies.models;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * To draw custom objects, implement this
 * interface and put it into the customDrawableList from World.
 */
public interface CustomDrawable {
	/**
	 * Renders the object with the given sprite batch.
	 * @param batch the sprite batch to draw with
	 */
	public void draw(SpriteBatch batch);
}
