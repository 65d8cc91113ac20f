/*
 * Loads textures and sprite-sheet animations into maps keyed by file path, then draws the world
 * each frame with a single SpriteBatch. render draws the visible entities as static textures or
 * advancing animations, then custom drawables, score and ammo text, the active phase's content and
 * a full overlay. After the batch ends, it runs and clears the queued tasks. The constructor
 * stores itself in a static field, so getTexure works only once a renderer exists; changeViewPort
 * swaps in a camera with a fixed width of 1000.
 */
package de.evdeno.zombies.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import de.evdeno.zombies.GameScreen;
import de.evdeno.zombies.helpers.H;
import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.CustomDrawable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.creatures.Zombie;
import de.evdeno.zombies.models.environment.Street;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorldRenderer {
	/**
	 * Set by the constructor, so the most recently built renderer is the one getTexure reads from.
	 */
	private static WorldRenderer instance;
	/**
	 * Runnables queued here run once, after batch.end() at the end of the next render, and are
	 * then removed, so they never run between begin and end.
	 */
	public static List<Runnable> tasks = new ArrayList<Runnable>();

	private HashMap<String, Texture> textureList = new HashMap<String, Texture>();
	/**
	 * These paths are also the keys of textureList, so an entity's getImageFile must match one
	 * exactly or the lookup yields null.
	 */
	private String textures[] = new String[] {
			"data/buildings/building-r-1.png",
			"data/buildings/building-l-1.png",
			"data/buildings/building-r-2.png",
			"data/buildings/building-l-2.png",
			"data/buildings/building-r-3.png",
			"data/buildings/building-l-3.png",
			"data/buildings/building-r-4.png",
			"data/buildings/building-l-4.png",
			"data/buildings/building-r-5.png",
			"data/buildings/building-l-5.png", "data/monkey.png",
			"data/zombie.png", "data/human.png", "data/ammunition/pistol.png",
			"data/ammunition/bazooka.png", "data/ammunition/beam.png",
			"data/icons/human.png", "data/vehicles/truck1.png",
			"data/street/street1.jpg", "data/street/street2.jpg",
			"data/street/street3.jpg", "data/street/street4.jpg",
			"data/overlay.png" };
	/**
	 * Keyed by sprite-sheet path and looked up through getAnimationFile.
	 */
	private HashMap<String, Animation<TextureRegion>> animationList = new HashMap<String, Animation<TextureRegion>>();
	SpriteBatch batch = new SpriteBatch();
	private World world;
	private Camera cam;

	public WorldRenderer(int width, int height, World world) {
		instance = this;
		this.world = world;
		this.cam = new Camera(width, height);

		// Textures load before animations, and loadTextures reports completion to GameScreen, so a
		// GameScreen instance must already exist.
		loadTextures();

		this.loadAnimations();

		Zombie.init();
	}

	/**
	 * Builds a fresh map with one Texture per path in textures, then flags GameScreen as having
	 * its textures loaded.
	 */
	public void loadTextures() {
		textureList = new HashMap<String, Texture>();

		for (String texture : textures) {
			Texture realTexture = new Texture(Gdx.files.internal(texture));
			textureList.put(texture, realTexture);
		}
		GameScreen.getInstance().setTexturesLoades(true);
	}

	public void loadAnimations() {
		animationList = new HashMap<String, Animation<TextureRegion>>();

		String[] directions = new String[] { "left", "right" };

		for (String direction : directions) {
			Texture texture = new Texture(Gdx.files.internal("data/creatures/zombie_"+direction+".png"));
			// Each walk sheet is one row of 15 equal frames, so frame width is the sheet width
			// divided by 15; at 0.04 s per frame a cycle lasts 0.6 s.
			TextureRegion[][] tmp = TextureRegion.split(texture,
					(texture.getWidth() / 15), texture.getHeight());

			TextureRegion[] walkframes = new TextureRegion[15];
			int index = 0;
			// Only one row exists, so the outer loop runs once and frames are copied left to
			// right.
			for (int i = 0; i < 1; i++) {
				for (int j = 0; j < 15; j++) {
					walkframes[index++] = tmp[i][j];
				}
			}
			animationList.put("data/creatures/zombie_" + direction + ".png",
					new Animation<TextureRegion>(0.04f, walkframes));
		}

		Texture texture = new Texture(
				Gdx.files.internal("data/creatures/zombie_death.png"));
		texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		// The death sheet is 20 columns by 2 rows, read row by row into 40 frames; at 0.08 s each,
		// one pass takes 3.2 s.
		TextureRegion[][] tmp = TextureRegion.split(texture,
				(texture.getWidth() / 20), texture.getHeight() / 2);

		TextureRegion[] walkframes = new TextureRegion[40];
		int index = 0;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 20; j++) {
				walkframes[index++] = tmp[i][j];
			}
		}
		animationList.put("data/creatures/zombie_death.png", new Animation<TextureRegion>(
				0.08f, walkframes));

		Texture texture1 = new Texture(
				Gdx.files.internal("data/creatures/human.png"));
		// The human sheet is one row of 12 frames and the ghul sheet below is one row of 6, both
		// at 0.08 s per frame.
		tmp = TextureRegion.split(texture1, (texture1.getWidth() / 12),
				texture1.getHeight());

		walkframes = new TextureRegion[12];
		index = 0;
		for (int i = 0; i < 1; i++) {
			for (int j = 0; j < 12; j++) {
				walkframes[index++] = tmp[i][j];
			}
		}
		animationList.put("data/creatures/human.png", new Animation<TextureRegion>(0.08f,
				walkframes));

		Texture texture2 = new Texture(
				Gdx.files.internal("data/creatures/ghul.png"));
		tmp = TextureRegion.split(texture2, (texture2.getWidth() / 6),
				texture2.getHeight());

		walkframes = new TextureRegion[6];
		index = 0;
		for (int i = 0; i < 1; i++) {
			for (int j = 0; j < 6; j++) {
				walkframes[index++] = tmp[i][j];
			}
		}
		animationList.put("data/creatures/ghul.png", new Animation<TextureRegion>(0.08f,
				walkframes));

		// Each icon sheet is a 5-column, 10-row grid read row by row into 50 frames, so at 0.04 s
		// one loop takes 2 s.
		String[] animation = { "data/icons/pistol.png", "data/icons/mp.png",
				"data/icons/bazooka.png", "data/icons/minigun.png",
				"data/icons/strahler.png", "data/icons/mg.png", "data/icons/shotgun.png" };

		for (int k = 0; k < animation.length; k++) {
			String s = animation[k];

			Texture texture3 = new Texture(Gdx.files.internal(s));
			tmp = TextureRegion.split(texture3, (texture3.getWidth() / 5),
					texture3.getHeight() / 10);

			walkframes = new TextureRegion[50];
			index = 0;
			for (int i = 0; i < 10; i++) {
				for (int j = 0; j < 5; j++) {
					walkframes[index++] = tmp[i][j];
				}
			}
			animationList.put(s, new Animation<TextureRegion>(0.04f, walkframes));
		}

	}

	public static Texture getTexure(String texture) {
		return instance.textureList.get(texture);
	}

	public void render(float delta) {
		List<Entity> entities = world.getEntityList();

		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// List order is draw order, so later entities appear on top of earlier ones.
		for (int i = 0; i < entities.size(); i++) {
			Entity entity = entities.get(i);

			if (!entity.isVisible())
				continue;
			
			if (!entity.hasAnimation()) {
				Texture texture = textureList.get(entity.getImageFile());
				
				// Street tiles are drawn with blending off, and it is turned back on right after
				// the draw, so every later entity is still drawn with alpha.
				if(entity instanceof Street){
					batch.disableBlending();
				}

				float height = entity.getHeight();
				float width = entity.getWidth();
				int srcwidth = texture.getWidth();
				int srcheight = texture.getHeight();

				// The whole texture is stretched to the entity's size and rotated about its
				// centre, given by half its width and height.
				batch.draw(texture, entity.getX(), entity.getY(), width / 2,
						height / 2, width, height, 1f, 1f,
						entity.getRotation(), 0, 0, srcwidth, srcheight, false,
						false);

				
				if(entity instanceof Street){
					batch.enableBlending();
				}
			} else if (entity.hasAnimation()) {
				Animation<TextureRegion> animation = animationList.get(entity
						.getAnimationFile());

				// Each entity keeps its own elapsed time, so animations advance independently;
				// looping getKeyFrame wraps it back to the first frame.
				entity.setStatetime(entity.getStatetime() + delta);

				TextureRegion currentFrame = animation.getKeyFrame(
						entity.getStatetime(), true);

				// Animated frames are drawn unrotated at the entity's size.
				batch.draw(currentFrame, entity.getX(), entity.getY(),
						entity.getWidth(), entity.getHeight());
			}
		}

		List<CustomDrawable> customDrawables = world.getCustomDrawableList();

		for (int i = 0; i < customDrawables.size(); i++) {
			CustomDrawable drawable = customDrawables.get(i);
			drawable.draw(batch);
		}

		BitmapFont font = H.getFont();
		font.setColor(1, 1, 1, 1);

		Player player = World.getInstance().getPlayer();
		// The score is drawn 100 units below the player. The ammo count sits at x = 800, with its
		// height tied to the player's y plus the viewport height minus 250.
		font.draw(batch, player.getPointScore() + "", player.getX(),player.getY() - 100);
		font.draw(batch, player.getWeapon().getAmmoCount() + "", 800,
				player.getY()+Camera.getInstance().viewportHeight - 250);
		
		// Only the SAVE and ESCORT phases add their own drawing.
		if(world.getCurrentPhase() == World.phases.SAVE) {
			world.getPhaseSave().draw(batch);
		}
		else if(world.getCurrentPhase() == World.phases.ESCORT) {
			world.getPhaseEscort().draw(batch);
		}

		// Drawn last inside the batch, so this 1000 by 2000 overlay, starting 200 units below the
		// player, covers everything drawn before it.
		batch.draw(textureList.get("data/overlay.png"), 0, player.getY() - 200, 1000, 2000);
		
		batch.end();

		// Walking backwards lets remove(i) drop each run task without shifting the indices still
		// to be visited.
		for (int i = tasks.size() - 1; i >= 0; i--) {
			tasks.get(i).run();
			tasks.remove(i);
		}
	}

	public void changeViewPort(float width, float height, boolean paused) {
		if (!paused) {
			// Keeps the aspect ratio at a fixed width of 1000; for example, 1920 by 1080 becomes
			// 1000 by 562.5. While paused the camera is left as is.
			height = height / width * 1000;
			width = 1000;

			cam = new Camera(width, height);
		}

		// Unpauses the game in both cases, whether or not the camera was replaced.
		GameScreen.getInstance().setPaused(false);
	}
}
