package de.evdeno.zombies.helpers;

import com.badlogic.gdx.math.Intersector;

import de.evdeno.zombies.models.Entity;

public class Collision {
    public static boolean isColliding(Entity e1, Entity e2) {
        // True when the two entities' rectangles overlap. Both rectangles must already be set.
        return Intersector.intersectRectangles(e1.getRectangle(), e2.getRectangle());
    }
}
