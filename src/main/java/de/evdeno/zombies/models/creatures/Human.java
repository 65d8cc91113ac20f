/*
 * Human civilian that flees zombies and can be counted as saved during the SAVE phase. update
 * moves it like the other creatures. It then steers away from every living Zombie within
 * searchArea, or toward the player when none are near, and marks it saved once it falls below the
 * player's y. The static spawn throttles creation through shared static timer state, which reset
 * clears. Any collision other than with a radiator bullet kills it and costs the player points. A
 * bazooka hit also kills everything living within 200 units of the bullet.
 */
package de.evdeno.zombies.models.creatures;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import de.evdeno.zombies.GameScreen;
import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.misc.Points;
import de.evdeno.zombies.models.weapons.ammunition.Ammunition;
import de.evdeno.zombies.models.weapons.ammunition.BazookaBullet;
import de.evdeno.zombies.models.weapons.ammunition.ZombieDestructionRadiatorBullet;

import java.util.List;

public class Human extends Entity implements Collidable {
	
	/**
	 * Game time of the last spawn. Together with spawned, it limits spawning to one human per 833
	 * game-time units.
	 */
	private static long time;
	private static int spawnIterator = 0;
	private static float maxSpeed = 0.125f;
	private static float searchArea = 800.0f;
	
	private static boolean spawned = false;
	
	private Class[] collidableClasses = {Zombie.class, Ghul.class, Ammunition.class};
	
	/**
	 * Keeps the same human from being counted twice toward the SAVE phase total.
	 */
	private boolean isSaved = false;
	
	public Human() {
		super();
		
		setAnimation("data/creatures/human.png");
		setWidth(120);
		setHeight(120);
		setSpeed(maxSpeed);
		priority = -10.0f;
	}

	@Override
	public void update(World world) {
		setX(getX() + getDx() * Gdx.graphics.getDeltaTime() * 1000.0f);
		setY(getY() + getDy() * Gdx.graphics.getDeltaTime() * 1000.0f);
		
		setDy(getDy()*0.5f/16.0f);
		if (getX() > 800.0f) {
			setX(800.0f);
		}
		if (getX() < 100){
			setX(100.0f);
		}
		
		setDx(-1.0f * maxSpeed);
		
		List<Entity> entities = world.getEntityList();
		
		Vector2 sumVector = new Vector2(0,0);
		int relevantZombieCount = 0;
		float curDst = 0;
		Zombie current;
		for(int i = 0; i < entities.size(); i++){
			if(!(entities.get(i) instanceof Zombie))
				continue;
			current = (Zombie) entities.get(i);
			if(current.isAlive()){
				curDst = getDistance(current);
				if(curDst <= searchArea){
					relevantZombieCount++;
					// Sums the offsets from this human to each nearby zombie. A zombie 100 units
					// to the right adds (100, 0).
					sumVector.add(entities.get(i).getVector().sub(getVector()));
				}
			}
		}
		
		if(relevantZombieCount > 0){
			// The target is this position minus the summed offsets. With that single zombie, the
			// human heads to a point 100 units to the left, away from it.
			Vector2 moveVector = getVector().sub(sumVector);
			moveTo(moveVector.x, moveVector.y);
		}else{
			moveTo(World.getInstance().getPlayer().getX(), World.getInstance().getPlayer().getY());
		}
		
		if (!isSaved) {
			if (World.getInstance().getCurrentPhase()==World.phases.SAVE)
				if (getY()<world.getPlayer().getY()) {
					isSaved = true;
					World.getInstance().getPhaseSave().addHumansSaved();
				}
		}
		
	}
	
	public static void spawn(World world){		
		if (World.getInstance().getCurrentPhase()==World.phases.ESCORT)
			return;
		
		boolean allowed = World.getInstance().getCurrentPhaseInstance().spawningAllowed();
		if (!allowed)
			return;
		
		GameScreen gameScreen = GameScreen.getInstance();
		// After 833 game-time units the gate reopens. For example, a spawn at 1000 blocks further
		// spawns until game time passes 1833.
		if(gameScreen.getGametime() - time > 833){
			spawned = false;
		}
		
		// Calls where the random value is below 0.25 skip, which delays some spawns even with the
		// gate open.
		if (Rand.getFloat()<0.25)
			return;
		
		if (!spawned){
			time = gameScreen.getGametime();
			spawned = true;
			
			Human h = new Human();
			h.setY(Camera.getInstance().position.y + 500 + Rand.getFloat()*1000.f);
			h.setX(Rand.getFloat() * 800.0f + 100.0f);
			h.setDx(-1);
			world.addEntity(h);
		}
	}
	
	/**
	 * Static spawn state outlives a game, so this clears the timer and flag to let the next spawn
	 * through at once.
	 */
	public static void reset(){
		time = 0;
		spawned = false;
	}
	
	public void mark() {
		imageFile = "data/monkey.png";
	}

	@Override
	public Class[] getCollidableClasses() {
		return collidableClasses;
	}

	@Override
	public boolean isColliding(Entity e) {
		return Collision.isColliding(this, e);
	}

	@Override
	public void collidingAction(Entity e) {
		// Radiator bullets pass through humans without effect.
		if(e instanceof ZombieDestructionRadiatorBullet)
			return;
		if(e instanceof Ammunition){
			die();
		}
		
		// The other entity is flagged dead too. The repeated die calls here are harmless because
		// die returns once isAlive is false.
		e.setAlive(false);
		die();
			
		
		// Touching the player in the SAVE phase still counts as a save, even though the human has
		// just died.
		if (!isSaved)
			if (e instanceof Player)
				if (World.getInstance().getCurrentPhase() == World.phases.SAVE) {
					isSaved = true;
					World.getInstance().getPhaseSave().addHumansSaved();
				}
		
		if(e instanceof BazookaBullet){
			List<Entity> entities = World.getInstance().getEntityList();
			for(int i = 0; i < entities.size(); i++){
				Entity entity = entities.get(i);
				if(entity instanceof Zombie){
					Zombie zombie = (Zombie) entity;
					if(zombie.isAlive() && e.getDistance(zombie) <= 200){
						zombie.die();
					}
				}
				if(entity instanceof Human){
					Human human = (Human) entity;
					if(human.isAlive() && e.getDistance(human) <= 200){
						human.die();
					}
				}
				if(entity instanceof Ghul){
					Ghul ghul = (Ghul) entity;
					if(ghul.isAlive() && e.getDistance(ghul) <= 200){
						ghul.die();
					}
				}
			}
		}
	}
	
	/**
	 * Unlike Ghul.die, this guards itself. POINTS_HUMANDEATH is negative, and addPoints keeps the
	 * score from dropping below zero.
	 */
	public void die(){
		if(!isAlive)
			return;
		isAlive = false;
		World.getInstance().removeEntity(this);
		World.getInstance().getPlayer().addPoints(Player.POINTS_HUMANDEATH);
		World.getInstance().addCustomDrawable(new Points(getX(), getY(), Player.POINTS_HUMANDEATH));
	}
	
}// end class
