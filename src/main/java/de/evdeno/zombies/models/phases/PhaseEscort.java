/*
 * Runs the escort phase: it counts down the remaining zombies and draws that counter plus a timed
 * intro overlay relative to the player. Once the count reaches zero it hands over to a new
 * PhaseSave and unlocks an achievement. The static iteration counts how many escort phases have
 * started and scales both the zombie target and the spawn interval; reset returns it to 1.
 */
package de.evdeno.zombies.models.phases;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import de.evdeno.zombies.helpers.H;
import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.pools.ZombieGroup;
import de.evdeno.zombies.social.Social;
import de.evdeno.zombies.views.WorldRenderer;

public class PhaseEscort implements Phase {
    private static final int INTRO_TEXT_DURATION = 400;

    private static int iteration = 1;
    private int runningSince = 0;
    /**
     * Field initialisers run before the constructor body, so this reads iteration before its
     * increment: 200 zombies in the first escort, 400 in the second.
     */
    private int zombiesLeft = iteration * 200;

    public PhaseEscort() {
        // The spawn interval shrinks by a tenth of 1666 per escort: 1666 in the first round and
        // (int)1499.4 = 1499 in the second.
        ZombieGroup.setSpawnAmount((int) (1666.0 * (1 - (iteration - 1) * 0.1)));
        ++iteration;
    }

    public void draw(SpriteBatch batch) {
        // Counts draw calls: the intro overlay shows for the first 400 calls, and spawningAllowed
        // is true from then on.
        ++runningSince;

        BitmapFont font = H.getFont();

        font.setColor(1, 1, 1, 1);

        Player player = World.getInstance().getPlayer();

        font.draw(batch, zombiesLeft + " Zombies left", 400, player.getY() + Camera.getInstance().viewportHeight - 250);

        if (runningSince < INTRO_TEXT_DURATION) {
            BitmapFont largeFont = H.getLargeFont();
            largeFont.setColor(1, 1, 1, 1);
            final float OVERLAY_Y_FAC = -200;
            batch.draw(WorldRenderer.getTexure("data/overlay.png"), 0, player.getY() + OVERLAY_Y_FAC, 1000, 2000);
            largeFont.draw(batch, "Escort the humans \nthrough zombie territory!", 200, player.getY() + Camera.getInstance().viewportHeight - 600, 600, Align.center, true);
        }
    }

    public int getZombiesLeft() {
        return zombiesLeft;
    }

    public void removeZombie() {
        --zombiesLeft;

        if (zombiesLeft <= 0) {
            World.getInstance().setCurrentPhase(World.phases.SAVE);
            World.getInstance().setPhaseSave(new PhaseSave());
            Social.unlockAchievment(Social.COMPLETE_ESCORT);
        }
    }

    public static int getIteration() {
        return iteration;
    }

    public static void reset() {
        iteration = 1;
    }

    @Override
    public boolean spawningAllowed() {
        return runningSince >= INTRO_TEXT_DURATION;
    }
}
