/*
 * Manages zombies in groups of up to five that hunt a shared target. The static spawn method
 * creates one group per spawnAmount units of game time while the current phase allows spawning,
 * and the phases set spawnAmount. Each update first picks a target: the player in the escort
 * phase, otherwise the human nearest the group. It then steers each zombie to its own point on a
 * ring around that target, and a zombie closes in directly once it is near.
 */
package de.evdeno.zombies.models.pools;

import com.badlogic.gdx.math.MathUtils;

import de.evdeno.zombies.GameScreen;
import de.evdeno.zombies.helpers.H;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Human;
import de.evdeno.zombies.models.creatures.Zombie;

import java.util.LinkedList;
import java.util.List;

public class ZombieGroup {
    private static final int CHASE_RADIUS = 100;
    private static final int GROUP_SIZE = 5;
    private static long time;
    private static boolean spawned = false;
    private static int spawnAmount = 6666;
    private List<Zombie> zombies;
    private Entity target;
    private float angles = 36;
    private World world;

    public ZombieGroup(World world) {
        this.zombies = new LinkedList<Zombie>();
        this.target = null;
        this.world = world;

        float offset = -250;

        // offset grows through 250, 750, 1250, 1750 and 2250 for the five zombies, so later ones
        // can start farther ahead of the camera, which spreads the group vertically.
        for (int i = 1; i <= GROUP_SIZE; ++i) {
            offset += 500;
            Zombie zombie = new Zombie(this);
            zombie.setStatetime(Rand.getFloat() * 0.8f);
            zombie.setY(Camera.getInstance().position.y + 500 + Rand.getFloat() * offset);
            zombie.setX(100 + 800 * Rand.getFloat());
            zombie.setDx(0.125f);
            addZombie(zombie);
            world.addEntity(zombie);
        }
    }

    public void addZombie(Zombie zombie) {
        if (zombies.size() < GROUP_SIZE) {
            zombies.add(zombie);
        }
    }

    public int getAmount() {
        return zombies.size();
    }

    public void removeZombie(Zombie zombie) {
        zombies.remove(zombie);
    }

    public void searchTarget(World world) {
        if (World.getInstance().getCurrentPhase() == World.phases.ESCORT) {
            target = World.getInstance().getPlayer();
        } else {
            // A live target is kept, and only a missing or dead target starts a new search.
            if (target == null || !target.isAlive()) {
                List<Entity> entities = world.getEntityList();
                Entity newTarget = null;
                float lastAverage = Float.MAX_VALUE;

                for (Entity entity : entities) {
                    if (entity instanceof Human) {
                        float average = 0;

                        for (Zombie zombie : zombies) {
                            // This is a sum of distances, not an average, but the ranking is the
                            // same. With an empty group every human scores 0 and the first one
                            // found wins; with no humans the target becomes null.
                            average += H.getDistance(entity, zombie);
                        }

                        if (average < lastAverage) {
                            lastAverage = average;
                            newTarget = entity;
                        }
                    }
                }

                target = newTarget;
            }
        }
    }

    public void move(float delta) {
        if (target != null) {
            // The angle steps by 36 before each use, giving 0, 36, 72, 108 and 144 degrees for
            // five zombies; angle 0 sends a zombie to target.x + 100 at target.y.
            float angle = -36;

            for (int i = zombies.size() - 1; i >= 0; --i) {
                Zombie zombie = zombies.get(i);
                angle += angles;

                // Inside CHASE_RADIUS the zombie heads straight for the target instead of its ring
                // slot.
                if (H.getDistance(zombie, target) <= CHASE_RADIUS) {
                    zombie.moveTo(target.getX(), target.getY());
                } else {
                    float xPosition = target.getX() + MathUtils.cos((float) (angle / 180f * Math.PI)) * CHASE_RADIUS;
                    float yPosition = target.getY() + MathUtils.sin((float) (angle / 180f * Math.PI)) * CHASE_RADIUS;
                    zombie.moveTo(xPosition, yPosition);
                }
            }
        } else {
            for (int i = zombies.size() - 1; i >= 0; --i) {
                Zombie zombie = zombies.get(i);
                // Without a target, each zombie gets a new random vertical speed up to
                // Zombie.maxSpeed on every update.
                zombie.setDy(Rand.getFloat() * Zombie.maxSpeed);
            }
        }
    }

    public void update(float delta, World world) {
        // Target selection runs first so that move steers toward this update's target.
        searchTarget(world);
        move(delta);
    }

    public static void spawn(World world) {
        if (World.getInstance().getCurrentPhaseInstance().spawningAllowed()) {
            GameScreen screen = GameScreen.getInstance();

            // The flag clears once more than spawnAmount game time has passed since the last
            // group: with 1666 and the last group at 10000, the next group comes after 11666.
            if (screen.getGametime() - time > spawnAmount) {
                spawned = false;
            }

            if (!spawned) {
                spawned = true;
                time = screen.getGametime();

                world.addZombieGroup(new ZombieGroup(world));
            }
        }
    }

    public List<Zombie> getZombies() {
        return zombies;
    }

    public float getAngles() {
        return angles;
    }

    public void setTarget(Human target) {
        this.target = target;
    }

    public static void setSpawnAmount(int spawnAmount) {
        ZombieGroup.spawnAmount = spawnAmount;
    }

    /**
     * Clearing the flag makes the next allowed spawn call create a group at once, while
     * spawnAmount keeps the value the phases set.
     */
    public static void reset() {
        spawned = false;
        time = 0;
    }
}
