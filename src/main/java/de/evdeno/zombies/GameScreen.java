/*
 * Runs one game session as a libGDX screen. show() builds the World, the WorldRenderer and the
 * WorldController, and routes keyboard, touch and gesture input to the controller; render() then
 * advances and draws the world each frame. In multiplayer, render() works in rounds. The host
 * sends a random seed as "r", each side sends its current key as "k", and frames only redraw until
 * InputMP has a message, which goes to the controller before the normal update. show() must run
 * before render() or resize(), because both use the renderer and controller it creates.
 */
package de.evdeno.zombies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;

import de.evdeno.zombies.controllers.WorldController;
import de.evdeno.zombies.helpers.H;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Human;
import de.evdeno.zombies.models.environment.Building;
import de.evdeno.zombies.models.environment.Street;
import de.evdeno.zombies.models.phases.PhaseEscort;
import de.evdeno.zombies.models.phases.PhaseSave;
import de.evdeno.zombies.models.pools.ZombieGroup;
import de.evdeno.zombies.multiplayer.InputMP;
import de.evdeno.zombies.multiplayer.OutputMp;
import de.evdeno.zombies.views.WorldRenderer;

import java.nio.ByteBuffer;
import java.util.Random;

public class GameScreen implements Screen, GestureListener, InputProcessor {
    /**
     * Set by both constructors and again on every render(), so getInstance() returns the screen
     * most recently created or rendered.
     */
    private static GameScreen instance;
    /**
     * Becomes true on the first render() and false again in hide().
     */
    private static boolean isInitialized = false;
    private WorldController controller;
    /**
     * Adds up frame time only for multiplayer frames spent waiting for a message.
     */
    private float delta;
    private float realHeight;
    private float realWidth;
    private WorldRenderer renderer;
    private World world;
    /**
     * Game time in milliseconds, advanced per unpaused frame; resume() treats 0 as "no game
     * progress yet".
     */
    private long gametime = 0;
    private boolean paused = false;
    private boolean isMultiplayer = false;
    private boolean texturesLoades = false;
    /**
     * One-shot flags for the current multiplayer round; both are cleared when a message arrives so
     * the next round sends again.
     */
    private boolean sendRandomness = false;
    private boolean sendButton = false;
    /**
     * nanoTime taken when the seed was sent, used to log how long the round took.
     */
    private long time = 0;
    private MpClient client;

    public GameScreen() {
        instance = this;
    }

    /**
     * Multiplayer start: game time begins at the room's creation timestamp, so the client must
     * already hold a room.
     */
    public GameScreen(MpClient client) {
        instance = this;
        this.client = client;
        setMultiplayer(true);
        gametime = client.getRoomTimestamp();
    }

    @Override
    public void render(float delta) {
        instance = this;
        isInitialized = true;
        if (isMultiplayer()) {
            // Only the host creates a seed, once per round, and applies it locally before sending
            // so both sides can use the same Rand state.
            if (InputMP.isServer() && !sendRandomness) {
                long seed = new Random().nextLong();
                Rand.setSeed(seed);
                // The seed travels as 8 bytes in ByteBuffer's default big-endian order under the
                // tag "r".
                OutputMp.sendMessage("r", ByteBuffer.allocate(8).putLong(seed).array());

                Gdx.app.log("RANDOM", "SENT");
                sendRandomness = true;
                time = System.nanoTime();
            }
            // The local key state is sent once per round, whether or not the host has sent its
            // seed.
            if (!sendButton) {
                sendButton = true;
                WorldController.Keys key = controller.getKeyPressed();
                byte[] bytes = new byte[1];
                // Encodes NONE as 0, LEFT as 1 and RIGHT as 2; any other value leaves the byte at
                // 0.
                switch (key) {
                    case NONE:
                        bytes[0] = 0;
                        break;
                    case LEFT:
                        bytes[0] = 1;
                        break;
                    case RIGHT:
                        bytes[0] = 2;
                        break;
                }

                OutputMp.sendMessage("k", bytes);

            }
            // While no message is queued the world is redrawn but not updated, and the return
            // skips the update block so both sides stay on the same step.
            if (!InputMP.inBox()) {
                this.delta += delta;
                Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                renderer.render(delta);
                return;
            }
            Gdx.app.log("RECEIVED", "THAT BITCH");
            // Clearing both flags makes the next frame send a fresh seed (host) and key.
            sendRandomness = false;
            sendButton = false;
            controller.sendData(InputMP.getMessage());
            // Logs the round time in seconds, for example 250,000,000 ns prints 0.25.
            Gdx.app.log("TIME", "" + ((System.nanoTime() - time) / 1000000000f));
            time = 0;
        }
        // Frames draw and update nothing until setTexturesLoades(true) has been called and the
        // game is unpaused.
        if (!paused && texturesLoades) {
            // The cast truncates to whole milliseconds, for example delta 0.0167 s adds 16.
            gametime += (long) (1000 * delta);
            controller.update(delta);
            Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            renderer.render(delta);
        }
    }

    public static GameScreen getInstance() {
        return instance;
    }

    public WorldRenderer getRenderer() {
        return renderer;
    }

    public WorldController getController() {
        return controller;
    }

    public static boolean isInitialized() {
        return isInitialized;
    }

    public boolean isTexturesLoades() {
        return texturesLoades;
    }

    public void setTexturesLoades(boolean texturesLoades) {
        this.texturesLoades = texturesLoades;
    }

    @Override
    public void resize(int width, int height) {
        // Stores the real size, then passes the current pause state on with it to the renderer.
        setRealHeight(height);
        setRealWidth(width);
        renderer.changeViewPort(width, height, paused);
    }

    @Override
    public void show() {
        // Single-player seed; in multiplayer the host's seed from render() replaces it.
        Rand.setSeed(new Random().nextInt());

        // The World must exist first because the renderer and controller are both built on it.
        world = new World();
        renderer = new WorldRenderer(1000, 500, world);
        controller = new WorldController(world);


        // This screen gets events before the GestureDetector. touchDown and touchUp return false,
        // so those touches still reach gesture detection.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(this);
        multiplexer.addProcessor(new GestureDetector(this));
        Gdx.input.setInputProcessor(multiplexer);
    }

    public long getGametime() {

        return gametime;
    }

    @Override
    public void hide() {
        // Tearing down clears textures, input and the static state of the phase, creature, pool
        // and environment classes, so a new screen starts from scratch.
        Texture.clearAllTextures(Gdx.app);
        setTexturesLoades(false);
        time = 0;
        gametime = 0;
        Gdx.input.setInputProcessor(null);
        isInitialized = false;
        PhaseEscort.reset();
        PhaseSave.reset();
        Human.reset();
        ZombieGroup.reset();
        Building.reset();
        Street.reset();
        H.reset();
        Camera.setInstance(null);
    }

    @Override
    public void pause() {
        // Dropping the textures flag stops the update and draw block in render() until textures
        // are loaded again.
        Texture.clearAllTextures(Gdx.app);
        paused = true;
        setTexturesLoades(false);
    }

    @Override
    public void resume() {
        // With no game time yet only a new World is made; otherwise input is reattached and
        // animations and textures are reloaded.
        if (gametime == 0) {
            world = new World();
        } else {
            Gdx.input.setInputProcessor(new InputMultiplexer(this, new GestureDetector(this)));
            renderer.loadAnimations();
            renderer.loadTextures();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void dispose() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        controller.triggerTap(x, y);
        // Returning true consumes the tap after passing its screen position to the controller.
        return true;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // Horizontal flings faster than 15 in either direction turn left or right, for example -20
        // turns left and 10 does nothing.
        if (velocityX < -15)
            controller.triggerLeft();
        else if (velocityX > 15)
            controller.triggerRight();
        return true;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        // Returns false so the pan is not consumed after the controller sees its position.
        controller.triggerPan(x, y);
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }

    public World getWorld() {
        return world;
    }

    @Override
    public boolean keyDown(int keyCode) {
        // Returns true for every key, including keys other than LEFT and RIGHT.
        if (keyCode == Input.Keys.LEFT)
            controller.triggerLeft();
        else if (keyCode == Input.Keys.RIGHT)
            controller.triggerRight();
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        controller.triggerTouchDown();
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        controller.triggerTouchUp();
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override

    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    public MpClient getClient() {
        return client;
    }

    public boolean isMultiplayer() {
        return isMultiplayer;
    }

    public void setMultiplayer(boolean multiplayer) {
        isMultiplayer = multiplayer;
    }

    public float getRealHeight() {
        return realHeight;
    }

    public void setRealHeight(float realHeight) {
        this.realHeight = realHeight;
    }

    public float getRealWidth() {
        return realWidth;
    }

    public void setRealWidth(float realWidth) {
        this.realWidth = realWidth;
    }
}
