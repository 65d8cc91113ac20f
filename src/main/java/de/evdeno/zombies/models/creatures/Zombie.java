/*
 * Zombie belonging to a ZombieGroup. update moves it by its velocity, holds x between 100 and 800
 * and picks a left or right sprite from the sign of dx; this class never sets its own velocity.
 * The first collision with the player or ammunition kills it. die then freezes it on a death
 * animation instead of removing it, clears the group's target, awards points, and updates the
 * escort count and achievements. A bazooka hit also kills every living Zombie, Human and Ghul
 * within 200 units of the bullet.
 */
package de.evdeno.zombies.models.creatures;

import com.badlogic.gdx.Gdx;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.misc.Points;
import de.evdeno.zombies.models.pools.ZombieGroup;
import de.evdeno.zombies.models.weapons.ammunition.Ammunition;
import de.evdeno.zombies.models.weapons.ammunition.BazookaBullet;
import de.evdeno.zombies.models.weapons.ammunition.SniperBullet;
import de.evdeno.zombies.models.weapons.ammunition.ZombieDestructionRadiatorBullet;
import de.evdeno.zombies.social.Social;

import java.util.List;

public class Zombie extends Entity implements Collidable{
	
	private static int spawnIterator = 0;
	public static final float maxSpeed = 0.0625f;	//Pixel/ms
	
	private boolean isAlive = true;
	private boolean isNear = false;
	/**
	 * Set to 1 by die. From then on update returns early, so the death animation plays in place.
	 */
	private int dieing = 0;
	
	private ZombieGroup group;
	
	public Zombie(ZombieGroup group){
		this.group = group;
		
		setWidth(180);
		setHeight(180);

		setSpeed(maxSpeed);
		priority = -10.0f;	
		
		setAnimation("data/creatures/zombie_left.png");
	}// end zombie()
	
	
	public static void init() {
		 
	}
	
	
	@Override	
	public void update(World world){
		if (dieing==1)
			return;
		
		setX(getX() + getDx() * Gdx.graphics.getDeltaTime() * 1000.0f);
		setY(getY() + getDy() * Gdx.graphics.getDeltaTime() * 1000.0f);
		
		if (getX() > 800.0f) {
			setX(800.0f);
		}
		if (getX() < 100){
			setX(100.0f);
		}
		
		
		// A dx of exactly 0 shows the right-facing sprite.
		if (getDx()>=0) {			
			setAnimation("data/creatures/zombie_right.png");
		} else {
			setAnimation("data/creatures/zombie_left.png");
		}
		
	}// end update()
		
	
	public boolean isNear() {
		return isNear;
	}
	
	public void setNear(boolean near) {
		this.isNear = near;
	}
	

	@Override
	public Class[] getCollidableClasses() {
		// A new array is built on each call.
		Class[] classes = {Player.class, Ammunition.class};
		return classes;
	}


	@Override
	public boolean isColliding(Entity e) {
		return Collision.isColliding(this, e);
	}


	@Override
	public void collidingAction(Entity e) {
		if(isAlive){
			// Cleared before the bazooka loop, so that loop skips this zombie and die below runs
			// only once for it.
			isAlive = false;
			if(e instanceof Ammunition){
				if(!(e instanceof SniperBullet) && !(e instanceof ZombieDestructionRadiatorBullet))
					World.getInstance().removeEntity(e);
			}
			if(e instanceof Player){
				// Hitting the truck slows the camera by 0.5, more than a ghul's 0.3.
				Camera.getInstance().increaseSpeed(-0.5f);
			}
			if(e instanceof BazookaBullet){
				List<Entity> entities = World.getInstance().getEntityList();
				for(int i = 0; i < entities.size(); i++){
					Entity entity = entities.get(i);
					if(entity instanceof Zombie){
						Zombie zombie = (Zombie) entity;
						// The 200-unit radius is measured from the bullet's position, not from
						// this zombie.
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
			die();
		}
	}
	
	@Override
	public boolean isAlive(){
		return isAlive;
	}
	
	public ZombieGroup getGroup() {
		return group;
	}
	
	/**
	 * Has no alive guard. The zombie stays in the world list, and update no longer moves it.
	 */
	public void die(){
		isAlive = false;
		dieing = 1;
		setStatetime(0);
		setAnimation("data/creatures/zombie_death.png");
		group.setTarget(null); //Zombie hat aufgehört
		World.getInstance().getPlayer().addPoints(Player.POINTS_ZOMBIEKILL);
		World.getInstance().addCustomDrawable(new Points(getX(), getY(), Player.POINTS_ZOMBIEKILL));
		
		// A kill lowers the phase's zombie count only during the ESCORT phase.
		if (World.getInstance().getCurrentPhase()==World.phases.ESCORT)
			World.getInstance().getPhaseEscort().removeZombie();
		
		Social.unlockAchievment(Social.KILL_ZOMBIE);
		Social.incrementAchievement(Social.KILL_100_ZOMBIES);
		Social.incrementAchievement(Social.KILL_500_ZOMBIES);
		Social.incrementAchievement(Social.KILL_1337_ZOMBIES);
		Social.incrementAchievement(Social.KILL_10000_ZOMBIES);
	}
}
// end class
