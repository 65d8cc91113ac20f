/*
 * The start (stubs/, see README.md): runs the app under Robolectric from its launcher and takes
 * the user's steps from the system property "steps", for example
 * "click:play frames:300 tap:240:200 fling:left key:right frames:2000 home back"; "click:buybtn:1"
 * clicks a view in the second row of the list on screen. After each step it prints what the user
 * would see, the toast shown meanwhile and the Android log written meanwhile.
 */
package de.evdeno.zombies.host;

import com.badlogic.gdx.backends.android.AndroidApplication;

import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Ghul;
import de.evdeno.zombies.models.creatures.Human;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.creatures.Zombie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        Host host = new Host();
        show(host, "start");
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            String[] words = step.split(":");
            switch (words[0]) {
                case "click":
                    if (words.length > 2)
                        host.click(words[1], Integer.parseInt(words[2]));
                    else
                        host.click(words[1]);
                    break;
                case "frames":
                    host.frames(Integer.parseInt(words[1]));
                    break;
                case "tap":
                    host.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                    break;
                case "fling":
                    host.fling(words[1].equalsIgnoreCase("right"));
                    break;
                case "back":
                    host.back();
                    break;
                case "home":
                    host.home();
                    break;
                case "key":
                    host.key(words[1].equalsIgnoreCase("right"));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            show(host, step);
        }
    }

    private static void show(Host host, String step) {
        System.out.println("== " + step + ": " + host.activity().getClass().getSimpleName());
        if (host.activity() instanceof AndroidApplication && World.getInstance() != null) {
            World world = World.getInstance();
            Player player = world.getPlayer();
            int zombies = 0, humans = 0, ghouls = 0;
            for (Entity entity : world.getEntityList()) {
                zombies += entity instanceof Zombie && entity.isAlive() ? 1 : 0;
                humans += entity instanceof Human ? 1 : 0;
                ghouls += entity instanceof Ghul ? 1 : 0;
            }
            String phase = world.getCurrentPhase() == World.phases.SAVE
                    ? world.getPhaseSave().getHumansSaved() + "/" + world.getPhaseSave().getHumansToSave() + " humans saved"
                    : world.getPhaseEscort().getZombiesLeft() + " zombies left";
            System.out.println("score " + player.getPointScore() + ", " + player.getWeapon().getClass().getSimpleName()
                    + " ammunition " + player.getWeapon().getAmmoCount() + ", phase " + world.getCurrentPhase()
                    + " (" + phase + "), speed " + Camera.getInstance().getSpeed()
                    + ", x " + Math.round(player.getX()));
            System.out.println("in sight: " + zombies + " zombies, " + humans + " humans, " + ghouls + " ghouls");
        } else {
            for (String text : host.screen())
                System.out.println("  " + text);
        }
        String toast = host.newToast();
        if (toast != null)
            System.out.println("  toast " + toast.trim());
        for (String line : host.newLog())
            System.out.println("  log " + line);
    }
}
