package de.evdeno.zombies;

import de.evdeno.zombies.android.EndGameActivity;
import de.evdeno.zombies.host.Host;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.creatures.Zombie;
import de.evdeno.zombies.models.pools.ZombieGroup;

/** Test helper: ends a running round the way the game ends it, by zombies under the truck. */
public class Rounds {
    public static void driveIntoZombies(Host host) {
        // Loops until the end screen shows; a round that never ends keeps this running.
        while (!(host.activity() instanceof EndGameActivity)) {
            World world = World.getInstance();
            Player player = world.getPlayer();
            // A new group on every pass picks up the zombies in the world at that moment and moves
            // them onto the truck.
            ZombieGroup group = new ZombieGroup(world);
            for (Zombie zombie : group.getZombies()) {
                zombie.setX(player.getX());
                zombie.setY(player.getY());
            }
            host.frames(1);
        }
    }
}
