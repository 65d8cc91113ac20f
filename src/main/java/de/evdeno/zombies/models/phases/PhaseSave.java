/*
 * Runs the save phase: it counts humans saved against a target and draws that progress plus a
 * timed intro overlay relative to the player. Once the target is met it switches to a new
 * PhaseEscort and unlocks an achievement. The static iteration counts how many save phases have
 * started; each round it raises the target and shortens the zombie spawn interval, and reset
 * returns it to 1. Zombie spawning waits until the intro has been drawn 400 times.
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

public class PhaseSave implements Phase {
    private static final int INTRO_TEXT_DURATION = 400;

    private static int iteration = 1;
    private int runningSince = 0;
    private int humansSaved = 0;
    /**
     * This is read before the constructor's increment, so the first save phase needs 10 humans and
     * the second needs 20.
     */
    private int humansToSave = iteration * 10;
    private int humansLost;
    private int allowedLostHumans;

    public PhaseSave() {
        // The interval is 6666 in the first round and (int)5999.4 = 5999 in the second, dropping
        // by 666.6 each round.
        ZombieGroup.setSpawnAmount((int) (6666.0 * (1 - (iteration - 1) * 0.1)));
        humansLost = 0;
        allowedLostHumans = 5;

        ++iteration;
    }

    public void draw(SpriteBatch batch) {
        ++runningSince;

        BitmapFont font = H.getFont();

        font.setColor(1, 1, 1, 1);

        Player player = World.getInstance().getPlayer();

        font.draw(batch, humansSaved + "/" + humansToSave + " humans saved", 200, player.getY() + Camera.getInstance().viewportHeight - 250);

        if (runningSince < INTRO_TEXT_DURATION) {
            BitmapFont largeFont = H.getLargeFont();
            largeFont.setColor(1, 1, 1, 1);
            final float OVERLAY_Y_FAC = -200;
            batch.draw(WorldRenderer.getTexure("data/overlay.png"), 0, player.getY() + OVERLAY_Y_FAC, 1000, 2000);
            largeFont.draw(batch, "Protect the humans \nfrom the zombies!\nYou can drive over zombies,\nbut don't get too slow!", 200, player.getY() + Camera.getInstance().viewportHeight - 600, 600, Align.center, true);
        }
    }

    public int getHumansToSave() {
        return humansToSave;
    }

    public void setHumansToSave(int humansToSave) {
        this.humansToSave = humansToSave;
    }

    public int getHumansSaved() {
        return humansSaved;
    }

    public void addHumansSaved() {
        ++humansSaved;

        // The check uses >=, so if setHumansToSave lowers the target below the current count, the
        // phase ends on the next save.
        if (humansSaved >= humansToSave) {
            World.getInstance().setCurrentPhase(World.phases.ESCORT);
            World.getInstance().setPhaseEscort(new PhaseEscort());
            Social.unlockAchievment(Social.COMPLETE_SAVE);
        }
    }

    public void setHumansSaved(int humansSaved) {
        this.humansSaved = humansSaved;
    }

    public int getHumansLost() {
        return humansLost;
    }

    public void setHumansLost(int humansLost) {
        this.humansLost = humansLost;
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
