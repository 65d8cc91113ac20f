/*
 * Lazily loads and caches two bitmap fonts and measures the distance between entities. Each font
 * getter builds its texture and font on the first call, or after reset, and returns the cached
 * font after that. reset only drops the references, so the next call reloads the files.
 */
package de.evdeno.zombies.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import de.evdeno.zombies.models.Entity;

public class H {
    private static Texture texture = null;
    private static BitmapFont font = null;

    private static Texture texture_large = null;
    private static BitmapFont font_large = null;

    public static float getDistance(Entity e1, Entity e2) {
        Vector2 e1V = new Vector2(e1.getX(), e1.getY());

        // Gives the straight-line distance, so entities at (0,0) and (3,4) are 5 apart.
        return e1V.dst(e2.getX(), e2.getY());
    }

    public static BitmapFont getFont(){
        // If either the texture or the font is null, both are rebuilt together.
        if(texture == null || font == null){
            texture = new Texture(Gdx.files.internal("data/fonts/zombie_42.png"), true);
            // The true flag passed above generates mipmaps, which the MipMapLinearLinear
            // minification filter samples.
            texture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
            font = new BitmapFont(Gdx.files.internal("data/fonts/zombie_42.fnt"), new TextureRegion(texture), false);
        }
        return font;

    }
    public static BitmapFont getLargeFont(){
        if(texture_large == null || font_large == null){
            texture_large = new Texture(Gdx.files.internal("data/fonts/zombie_large.png"), true);
            texture_large.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
            font_large = new BitmapFont(Gdx.files.internal("data/fonts/zombie_large.fnt"), new TextureRegion(texture_large), false);
        }
        return font_large;

    }

    public static void reset() {
        texture = null;
        font = null;
        texture_large = null;
        font_large = null;
    }
}
