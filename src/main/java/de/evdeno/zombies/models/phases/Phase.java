/*
 * Common phase contract: ZombieGroup.spawn asks the current phase whether new zombie groups may
 * appear.
 */
package de.evdeno.zombies.models.phases;

public interface Phase {
    boolean spawningAllowed();
}
