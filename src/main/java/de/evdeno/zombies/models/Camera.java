package de.evdeno.zombies.models;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * The game is running on a Orthographic camera. This class is always only
 * one instantiated because a world has one camera - always.
 */
public class Camera extends OrthographicCamera {
	/**
	 * Speed at which the camera scrolls upwards.
	 */
	private float speed;
	/**
	 * Singleton instance of the camera object.
	 */
	private static Camera instance = null;

	/**
	 * Initialize the camera and save the instance.
	 */
	public Camera(float width, float height) {
		super(width, height);
		// Centres the view so the world origin is at the bottom-left of the screen.
		this.position.set(width / 2, height / 2, 0);
		// Each new camera replaces the singleton returned by getInstance.
		instance = this;

		speed = 8;

		this.update();
	}

	/**
	 * The argument may be negative, but the speed never drops below 5.
	 */
	public void increaseSpeed(float speed) {
		this.speed += speed;
		if (this.speed < 5)
			this.speed = 5;
	}

	public static Camera getInstance() {
		return instance;
	}

	/**
	 * The camera is moving forward depending by the delta time.
	 * @param delta is the time gone by
	 */
	public void move(float delta) {
		// Speed grows by 0.002 per call, and the move is scaled by delta, so scrolling speeds up
		// over time.
		speed += 0.002f;
		this.translate(0, speed * delta);
		this.update();
	}

	public float getSpeed() {
		return speed;
	}

	/**
	 * Set the one and only Camera instance.
	 * @param aInstance the camera to use
	 */
	public static void setInstance(Camera aInstance) {
	    instance = aInstance;
	}
}
