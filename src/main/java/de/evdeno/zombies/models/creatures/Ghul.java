/*
 * Ghul creature that chases humans. Each frame it moves by its velocity, is held between x 100 and
 * 800, and steers toward the nearest living Human in the world list. A static spawn method
 * sometimes adds one ahead of the camera. Contact with the Player or with ammunition costs lives,
 * and at zero die removes it and awards points and achievements. A bazooka kill also kills every
 * living Zombie, Human and Ghul within 200 units of the bullet.
 */
package de.evdeno.zombies.models.creatures;

import com.badlogic.gdx.Gdx;

import de.evdeno.zombies.helpers.Collision;
import de.evdeno.zombies.helpers.Rand;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.Camera;
import de.evdeno.zombies.models.Collidable;
import de.evdeno.zombies.models.Entity;
import de.evdeno.zombies.models.World;
import de.evdeno.zombies.models.misc.Points;
import de.evdeno.zombies.models.weapons.ammunition.Ammunition;
import de.evdeno.zombies.models.weapons.ammunition.BazookaBullet;
import de.evdeno.zombies.models.weapons.ammunition.SniperBullet;
import de.evdeno.zombies.models.weapons.ammunition.ZombieDestructionRadiatorBullet;
import de.evdeno.zombies.social.Social;

import java.util.List;

public class Ghul extends Entity implements Collidable{

	private static float maxSpeed = 0.0625f;
	private static float searchArea = 800.0f;
	
	/**
	 * Hits left. Two plain hits kill. A hit from a weapon with the shop damage upgrade subtracts
	 * twice, so one such hit kills.
	 */
	private int lives = 2;
	
	private boolean isAlive;
	
	private Class[] collidableClasses = {Player.class, Ammunition.class};
	
	
	public Ghul(){
		super();
		isAlive = true;
		setAnimation("data/creatures/ghul.png");
		setWidth(180);
		setHeight(180);
		setSpeed(maxSpeed);
		priority = -10.0f;
	}// end ghul()


	@Override
	public void update(World world){
		// Velocity is in pixels per millisecond, so the frame delta in seconds is scaled by 1000.
		// For example, dx of -0.0625 over a 0.016 s frame moves x by -1.
		setX(getX() + getDx() * Gdx.graphics.getDeltaTime() * 1000.0f);
		setY(getY() + getDy() * Gdx.graphics.getDeltaTime() * 1000.0f);
		
		// Vertical velocity shrinks to 1/32 of itself each frame, so any vertical push fades
		// within a few frames.
		setDy(getDy()*0.5f/16.0f);
		if (getX() > 800.0f) {
			setX(800.0f);
		}
		if (getX() < 100){
			setX(100.0f);
		}
		
		// The default drift is left at full speed, and moveTo below may replace it when a target
		// exists.
		setDx(-1.0f * maxSpeed);
		
		List<Entity> entities = world.getEntityList();
		Human nearestHuman = null;
		float nearestEntity = Float.MAX_VALUE;
		float curDst = 0;
		Human current;
		for(int i = 0; i < entities.size(); i++){
			if(!(entities.get(i) instanceof Human))
				continue;
			current = (Human) entities.get(i);
			if(current.isAlive()){
				curDst = getDistance(current);
				// Uses <=, so among humans at equal distance the later one in the list wins.
				if(curDst <= nearestEntity){
					nearestHuman = current;
					nearestEntity = curDst;
				}
			}
		}
		
		if(nearestHuman != null)
			moveTo(nearestHuman);	
	}// end update()
	
	public static void spawn(World world){	
		
		boolean allowed = World.getInstance().getCurrentPhaseInstance().spawningAllowed();
		if (!allowed)
			return;
		
		// Only calls where Math.random() is 0.995 or more get past this check, about one in two
		// hundred.
		if (Math.random()<0.995)
			return;
		
		Ghul g = new Ghul();
		// Placed above the camera's y, at 500 plus Rand.getFloat() times 1000, so it appears ahead
		// of the player.
		g.setY(Camera.getInstance().position.y + 500 + Rand.getFloat()*1000.f);
		g.setX(Rand.getFloat() * 800.0f + 100.0f);
		g.setDx(-1);
		world.addEntity(g);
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
		// A dead ghul ignores further hits, so repeated contacts cannot kill it twice.
		if(!isAlive)
			return;
		// Sniper and radiator bullets stay in the world and can go on to other targets. Other
		// ammunition is used up here.
		if(e instanceof Ammunition && !(e instanceof SniperBullet) && !(e instanceof ZombieDestructionRadiatorBullet)){
			World.getInstance().removeEntity(e);
		}
		lives--;
		if(e instanceof Ammunition){
			Ammunition ammo = (Ammunition) e;
			if(Shop.hasDamage(ammo.weaponId))
				lives--;
		}
		
		// Contact with the player also costs a life, so the truck needs two touches, and that kill
		// slows the camera by 0.3.
		if(lives <= 0){
			die();
			if(e instanceof Player){
				Camera.getInstance().increaseSpeed(-0.3f);
			}
			if(e instanceof BazookaBullet){
				List<Entity> entities = World.getInstance().getEntityList();
				for(int i = 0; i < entities.size(); i++){
					Entity entity = entities.get(i);
					if(entity instanceof Zombie){
						Zombie zombie = (Zombie) entity;
						// Distance is measured from the bullet. This ghul was already marked dead
						// by die, so the loop skips it.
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
		
	}
	
	/**
	 * Has no alive check of its own, so callers test isAlive first. Awards POINTS_GHULKILL, shows
	 * the floating points at the death spot and advances every ghul-kill achievement counter.
	 */
	public void die(){
		isAlive = false;
		setStatetime(0);
		World.getInstance().removeEntity(this);
		World.getInstance().getPlayer().addPoints(Player.POINTS_GHULKILL);
		World.getInstance().addCustomDrawable(new Points(getX(), getY(), Player.POINTS_GHULKILL));
		
		Social.unlockAchievment(Social.KILL_GHUL);
		Social.incrementAchievement(Social.KILL_50_GHULS);
		Social.incrementAchievement(Social.KILL_250_GHULS);
		Social.incrementAchievement(Social.KILL_500_GHULS);
		Social.incrementAchievement(Social.KILL_1337_GHULS);
		Social.incrementAchievement(Social.KILL_5000_GHULS);
	}

	@Override
	public boolean isAlive() {
		return isAlive;
	}
}// end class
