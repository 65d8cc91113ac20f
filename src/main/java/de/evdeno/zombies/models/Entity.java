package de.evdeno.zombies.models;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * An entity is overall a model in pixel game term.
 * All the images that are used ingame are rendered according to
 * the object hierarchy given the game object inherit from this class.
 */
public abstract class Entity implements Comparable<Entity> {
    /**
     * In this string the current image is saved.
     */
    protected String imageFile;
    /**
     * Every entity has a rectangle where it renders.
     */
    private Rectangle rectangle;
    /**
     * Some entities can rotate.
     */
    private float rotation = 0.0f;
    /**
     * For animations the passed time is saved here.
     */
    private float statetime = 0.0f;
    /**
     * The animation file; null if the entity has no animation.
     */
    private String animation;
    /**
     * Game objects can handle their priority, if an object would
     * like to show on the foreground override the priority.
     */
    protected float priority;
    /**
     * Map coordinates of the object.
     */
    private float x, y;
    /**
     * If a Entity is visible or not.
     */
    protected boolean visible = true;
    /**
     * For example zombies, states the Entity if it's still alive. Normally
     * not important when visible is set to false.
     */
    protected boolean isAlive = true;
    /**
     * Width and height of the image in map coordinate system.
     */
    private float width, height;
    /**
     * When a objects has a given destination the direction is saved in the
     * delta-x-y variables and the speed in the third one.
     */
    private float dx, dy, speed;

    /**
     * Return if an entity is visible or not.
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean aVisible) {
        this.visible = aVisible;
    }

    public void increaseX(float increment) {
        setX(getX() + increment);
    }

    public void increaseY(float increment) {
        setY(getY() + increment);
    }

    /**
     * Called on every world update.
     * @param world the world the entity lives in
     */
    public void update(World world) {
    }

    public String getImageFile() {
        return imageFile;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setX(float aX) {
        this.x = aX;
        this.setRectangle();
    }

    public void setY(float aY) {
        this.y = aY;
        this.setRectangle();
    }

    public float getPriority() {
        return priority;
    }

    public void setWidth(float width) {
        this.width = width;
        this.setRectangle();
    }

    public void setHeight(float height) {
        this.height = height;
        this.setRectangle();
    }

    /**
     * Compares two entities with their priorities.
     */
    public int compareTo(Entity other) {
        // Ascending priority: sorting puts higher-priority entities later in the list.
        return this.priority > other.priority ? 1 : (this.priority < other.priority ? -1 : 0);
    }

    public void triggerRemove() {
    }

    public Vector2 getVector() {
        return new Vector2(x, y);
    }

    public float getDistance(Entity other) {
        return this.getVector().dst(other.getVector());
    }

    public boolean isAlive() {
        return isAlive;
    }

    public void setAlive(boolean alive) {
        isAlive = alive;
    }

    /**
     * Setting the rectangle means calculating the image with the width and height
     * in map coordinates.
     */
    private void setRectangle() {
        // A new Rectangle is built on every position or size change. getRectangle returns null
        // until one of these setters has run.
        this.rectangle = new Rectangle(this.x, this.y, this.width, this.height);
    }

    public Rectangle getRectangle() {
        return this.rectangle;
    }

    public boolean hasAnimation() {
        return animation != null;
    }

    public String getAnimationFile() {
        return animation;
    }

    public float getStatetime() {
        return statetime;
    }

    public void setStatetime(float statetime) {
        this.statetime = statetime;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Sets dx/dy to a step of length speed toward the target. From (0,0) to (30,40) at speed 5:
     * length 50, divisor 10, step (3,4). A target equal to the position gives a zero length and a
     * NaN step.
     */
    public void moveTo(float toX, float toY) {
        Vector2 v = new Vector2(toX, toY);
        v.sub(this.getX(), this.getY());
        float div = v.len() / this.speed;
        v.scl(1 / div);
        this.dx = v.x;
        this.dy = v.y;
    }

    public void moveTo(Entity entity) {
        this.moveTo(entity.getX(), entity.getY());
    }

    public float getDx() {
        return dx;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public float getDy() {
        return dy;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
