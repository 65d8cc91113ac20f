/*
 * Tiles the road background vertically: each spawn places a 1000x553 street image of a random
 * variant directly after the previous one, up to a count limit that triggerRemove and reset lower
 * again.
 */
package de.evdeno.zombies.models.environment;

import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;

public class Street extends Entity {
    private static final int MAX_STREETS = 6;
    private static int streetCount = 0;
    private static float lastY = -500;

    public Street() {
        priority = -10000;

        setWidth(1000);
        setHeight(553);
        setX(0);
        setY(0);

        int street = (int)(Rand.getFloat() * 4) + 1;

        imageFile = "data/street/street" + street + ".jpg";
    }

    public static void spawn(World world) {
        if (streetCount <= MAX_STREETS) {
            // Advancing by the tile height before placing puts the first street at y = 53 and each
            // later one 553 higher, so the tiles meet without gaps.
            lastY += 553;

            Street street = new Street();
            street.setY(lastY);
            world.addEntity(street);

            streetCount ++;
        }
    }

    @Override
    public void triggerRemove() {
        --streetCount;
    }

    public static void reset() {
        streetCount = 0;
        lastY = -500;
    }
}
