/*
 * Spawns roadside building sprites in left/right pairs and stacks them along the y axis through
 * shared static state. lastY holds where the next building starts, and lastPriority gives each
 * pair a priority one lower than the pair before it. buildingsCount tracks how many buildings are
 * in the world: spawn adds a pair while the count allows, triggerRemove lowers it again, and reset
 * restores all three values for a new game.
 */
package de.evdeno.zombies.models.environment;

import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;

public class Building extends Entity  {
    private static final int MAX_BUILDINGS = 15;
    private static float lastY = -500;
    private static float lastPriority = 9999999;
    private static int buildingsCount = 0;

    public Building() {
        setX(0);
        setY(0);
    }

    public static void spawn(World world) {
        if (buildingsCount <= MAX_BUILDINGS) {
            String[] directions = new String[]{"l", "r"};

            for (String direction : directions) {
                Building building = new Building();
                building.priority = lastPriority;

                // With a random value of 0.6 this gives (int)2.4 + 2 = 4, which picks the 320x480
                // image and advances lastY by 240.
                int building_number = (int)(Rand.getFloat() * 4) + 2;

                // Y is read before this building's own advance below, so the right building of a
                // pair starts where the left one's advance ended, which staggers the two sides.
                building.setY(lastY);

                if (building_number == 1) {
                    building.setWidth(156);
                    building.setHeight(490);
                } else if (building_number == 2) {
                    building.setWidth(226);
                    building.setHeight(341);
                    lastY += 100;
                } else if (building_number == 3) {
                    building.setWidth(240);
                    building.setHeight(380);
                    lastY += 190;
                } else if (building_number == 4) {
                    building.setWidth(320);
                    building.setHeight(480);
                    lastY += 240;
                } else if (building_number == 5) {
                    building.setWidth(196);
                    building.setHeight(407);
                    lastY += 205;
                }

                building.imageFile = "data/buildings/building-" + direction + "-"+ building_number + ".png";

                if (direction.equals("l")) {
                    // The x position is 200 minus the width, so a width of 226 gives x = -26.
                    building.setX(-1 * building.getWidth() + 200);
                } else {
                    building.setX(850);
                }

                world.addEntity(building);
                buildingsCount++;
            }

            lastPriority -= 1;
        }
    }

    @Override
    public void triggerRemove() {
        --buildingsCount;
    }

    public static void reset() {
        lastY = -500;
        lastPriority = 9999999;
        buildingsCount = 0;
    }
}
