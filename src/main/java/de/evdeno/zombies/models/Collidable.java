package de.evdeno.zombies.models;

public interface Collidable {
	public void collidingAction(Entity e);

	/**
	 *
	 * @return with this method, you have to return an array with the classes
	 * this object collide with, for example Zombie.class
	 */
	public Class[] getCollidableClasses();

	public boolean isColliding(Entity e);
}
