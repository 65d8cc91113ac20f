/*
 * Reports whether two entities collide by testing whether their rectangles overlap.
 */
package de.evdeno.zombies.helpers;

import de.evdeno.zombies.models.Entity;

public class Collision {
    public static boolean isColliding(Entity e1, Entity e2) {
        return e1.getRectangle().overlaps(e2.getRectangle());
    }
}
