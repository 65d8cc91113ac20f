/*
 * Turns input events into world actions. Left and right triggers store a pending key, which update
 * passes to the world until clearKeys resets it to NONE. Taps and pans map screen coordinates into
 * world coordinates and make the player shoot at that point. sendData reseeds the shared random
 * generator when an "r" entry is present.
 */
package de.evdeno.zombies.controllers;

import com.badlogic.gdx.Gdx;

import de.evdeno.zombies.GameScreen;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.weapons.MG;
import de.evdeno.zombies.models.weapons.Minigun;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class WorldController {
	private World world;
	private float count = 0;
	private Keys keyPressed;

	public WorldController(World world) {
		keyPressed = Keys.NONE;
		this.world = world;
	}

	public void update(float delta) {
		// Scaling by 60 turns seconds into frames at 60 fps, so a delta of 1/60 s reaches the
		// world as 1.0.
		world.update(delta * 60, keyPressed);
	}

	public void triggerLeft() {
		keyPressed = Keys.LEFT;
	}

	public void triggerRight() {
		keyPressed = Keys.RIGHT;
	}


	public void triggerTap(float x, float y) {
		Camera camera = Camera.getInstance();
		// Maps the screen x onto a 0 to 1000 world width; for example, 540 on a 1080-pixel-wide
		// screen gives 500.
		x = x / GameScreen.getInstance().getRealWidth() * 1000;
		// Flips the top-down screen y into the viewport and shifts it by the camera's bottom edge;
		// a tap at y = 0 lands on the top of the view.
		y = camera.viewportHeight - y / GameScreen.getInstance().getRealHeight() * camera.viewportHeight
				+ camera.position.y - (camera.viewportHeight / 2);
		world.getPlayer().shoot(x, y);
	}

	public void triggerPan(float x, float y) {
		Player player = world.getPlayer();
		// Pans shoot only while a touch is held and the weapon is an MG or a Minigun.
		if (player.isTouching && (player.getWeapon() instanceof MG || player.getWeapon() instanceof Minigun)) {
			Camera camera = Camera.getInstance();
			x = x / GameScreen.getInstance().getRealWidth() * 1000;
			y = camera.viewportHeight - y / GameScreen.getInstance().getRealHeight() * camera.viewportHeight
					+ camera.position.y - (camera.viewportHeight / 2);
			player.shoot(x, y);
		}
	}

	public void triggerTouchDown() {
		world.getPlayer().isTouching = true;
	}

	public void triggerTouchUp() {
		world.getPlayer().isTouching = false;
	}

	public void clearKeys() {
		keyPressed = Keys.NONE;
	}

	public Keys getKeyPressed() {
		return keyPressed;
	}

	public enum Keys {
		LEFT, RIGHT, NONE
	}

	public void sendData(HashMap<String, byte[]> msg) {
		if (msg.containsKey("r")) {
			// Reads the first eight bytes as a big-endian long.
			Rand.setSeed(ByteBuffer.wrap(msg.get("r")).getLong());
		}
		// Expects a "k" entry with at least one byte.
		switch (msg.get("k")[0]) {
			case 1:
				Gdx.app.log("left", "true");
				break;
			case 2:
				Gdx.app.log("right", "true");
				break;
			default:
		}
	}
}
