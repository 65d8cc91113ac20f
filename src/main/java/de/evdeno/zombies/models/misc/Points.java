/*
 * Shows a floating score label at a fixed position, green for a positive amount and red otherwise,
 * and removes it from the World after a fixed number of draws.
 */
package de.evdeno.zombies.models.misc;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import de.evdeno.zombies.helpers.H;
import de.evdeno.zombies.models.CustomDrawable;
import de.evdeno.zombies.models.World;

public class Points implements CustomDrawable {
    private static final int LIFETIME = 30;
    private float x, y;
    private int amount;
    private int lifetime;

    public Points(float x, float y, int amount) {
        this.x = x;
        this.y = y;
        this.amount = amount;
        this.lifetime = LIFETIME;
    }

    @Override
    public void draw(SpriteBatch batch) {
        // Decrementing before the check means the label is drawn 30 times: lifetime reads 29 on
        // the first call and 0 on the thirtieth call, which also removes it.
        --lifetime;

        BitmapFont font = H.getFont();

        if (amount > 0) {
            font.setColor(0.22745098f, 0.9137255f, 0.30588236f, 1f);
        } else {
            font.setColor(0.7647059f, 0.09803922f, 0.09803922f, 1f);
        }
        font.draw(batch, ""+amount, x, y);
        if (lifetime <= 0) {
            World.getInstance().removeCustomDrawable(this);
        }
    }
}
