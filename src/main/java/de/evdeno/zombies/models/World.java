package de.evdeno.zombies.models;

import de.evdeno.zombies.GameScreen;
import de.evdeno.zombies.controllers.WorldController;
import de.evdeno.zombies.models.creatures.Ghul;
import de.evdeno.zombies.models.creatures.Human;
import de.evdeno.zombies.models.creatures.Player;
import de.evdeno.zombies.models.creatures.Zombie;
import de.evdeno.zombies.models.environment.Building;
import de.evdeno.zombies.models.environment.Street;
import de.evdeno.zombies.models.phases.Phase;
import de.evdeno.zombies.models.phases.PhaseEscort;
import de.evdeno.zombies.models.phases.PhaseSave;
import de.evdeno.zombies.models.pools.ZombieGroup;
import de.evdeno.zombies.models.powerups.Bazooka;
import de.evdeno.zombies.models.powerups.MG;
import de.evdeno.zombies.models.powerups.MP;
import de.evdeno.zombies.models.powerups.Minigun;
import de.evdeno.zombies.models.powerups.P99;
import de.evdeno.zombies.models.powerups.PSG;
import de.evdeno.zombies.models.powerups.PowerUp;
import de.evdeno.zombies.models.powerups.Schrot;
import de.evdeno.zombies.models.powerups.Strahler;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is responsible for collecting the big game objects. Added
 * objects are kept in the entity list and removing is done in this class.
 * Here, the main character is created and added. Many methods are
 * called on every update.
 */
public class World {
	/*
	 * The list that contains all the game objects.
	 */
	private List<Entity> entityList = new LinkedList<>();
	/*
	 * The groups that spawns zombies.
	 */
	private List<ZombieGroup> zombieGroups = new LinkedList<>();
	/**
	 * Custom drawable content.
	 */
	private List<CustomDrawable> customDrawableList = new LinkedList<>();
	/*
	 * The list from all collidables.
	 */
	private List<Collidable> collidables = new LinkedList<>();
	/**
	 * The delta is set on every world update, it can be used for calculations
	 * inside the objects.
	 */
	public float delta = 1.0f;
	/**
	 * The main character.
	 */
	private Player player;
	/**
	 * Save the sub-player for the multiplayer mode.
	 */
	private Player mpPlayer;
	/**
	 * The most recently created world instance.
	 */
	private static World instance;
	/**
	 * Save the current level's phase.
	 */
	private phases currentPhase;
	
	private PhaseEscort phaseEscort;
	private PhaseSave phaseSave;

	/**
	 * Creates the player. The player is added to
	 * the entity list and the save phase is set.
	 */
	public World(){
		//save the created instance
		instance = this;
		player = new Player(385, 200);
		this.addEntity(player);
		
		currentPhase = phases.SAVE;
		
		setPhaseSave(new PhaseSave());
	}
	
	public static World getInstance(){
		return instance;
	}

	/**
	 * Collidables are tracked in a second list so that collision() only iterates objects that can
	 * act.
	 */
	public void addEntity(Entity entity){
		if(entity instanceof Collidable)
			collidables.add((Collidable)entity);
		entityList.add(entity);
		// The list is re-sorted on every add. Collections.sort is stable, so equal priorities keep
		// their insertion order.
		Collections.sort(entityList);
	}

	public void addCustomDrawable(CustomDrawable customDrawable) {
		customDrawableList.add(customDrawable);
	}

	public void removeCustomDrawable(CustomDrawable customDrawable) {
		customDrawableList.remove(customDrawable);
	}

	/**
	 * Called on every frame.
	 * This method is called from inside the World Controller.
	 */
	public void update(float delta, WorldController.Keys key) {
		// Puts the player back if removeInvisible dropped it after it fell below the view.
		if (!entityList.contains(player))
			addEntity(player);

		// The second player is created once, only after GameScreen exists and reports multiplayer.
		if (mpPlayer == null && GameScreen.isInitialized()) {
			if (GameScreen.getInstance().isMultiplayer()) {
                mpPlayer = new Player(501, 4 * 100);
                addEntity(mpPlayer);
            }
        }

		this.delta = delta;
		// Movement runs before spawning and collision so that both see this frame's camera
		// position.
		moving(key);

		spawning(delta);
		collision();
		removeInvisible();


		for (int i = 0; i < zombieGroups.size(); i++) {
			ZombieGroup zombieGroup = zombieGroups.get(i);
			if (zombieGroup.getAmount() == 0)
				zombieGroups.remove(i--);
			else
				zombieGroup.update(delta, this);
		}
		for (int i = 0 ; i < entityList.size(); i++) {
			Entity entity = entityList.get(i);
			entity.update(this);
		}
	}

	private void moving(WorldController.Keys key) {
		getPlayer().update(delta, key);
		Camera.getInstance().move(delta);
		if (GameScreen.isInitialized()) {
			// Key presses last a single frame; the controller is reset after being consumed.
			GameScreen.getInstance().getController().clearKeys();
		}
	}

	private void spawning(float delta) {
		if (GameScreen.isInitialized()) {
			Building.spawn(this);
			Street.spawn(this);
			Human.spawn(this);
			ZombieGroup.spawn(this);
			Ghul.spawn(this);
			// Weapon power-ups only spawn once this counter has run down and the current phase
			// allows spawning.
			PowerUp.WeaponSpownCount--;
			if(PowerUp.WeaponSpownCount <= 0 && World.getInstance().getCurrentPhaseInstance().spawningAllowed()){
				Strahler.spawn(this);
				Minigun.spawn(this);
				Bazooka.spawn(this);
				MG.spawn(this);
				Schrot.spawn(this);
				PSG.spawn(this);
				MP.spawn(this);
				P99.spawn(this);
			}
		}
	}

	private void collision() {
		for (int i = 0; i < collidables.size(); i++) {
			Collidable collidable = collidables.get(i);
			// Hidden zombies take no collision action.
			if (collidable instanceof Zombie && !((Zombie)collidable).isVisible())
				continue;
			Class[] classes = collidable.getCollidableClasses();
			for (int j = 0; j < entityList.size(); j++) {
				Entity e = entityList.get(j);
				if (e.isVisible()) {
					for (Class c : classes) {
						// isAssignableFrom also matches subclasses of the listed classes.
						if(c.isAssignableFrom(e.getClass())) {
							if (collidable.isColliding(e)) {
								collidable.collidingAction(e);
							}
						}
					}
				}
			}
		}
	}

	private void removeInvisible() {
		Camera camera = Camera.getInstance();
		// The bottom edge of the view. Entities whose top lies below it are removed.
		float y = camera.position.y - camera.viewportHeight / 2;
		for (int i = 0 ; i < entityList.size(); i++) {
			Entity entity = entityList.get(i);
			if (entity.getY() + entity.getHeight() < y) {
				removeEntity(entity);
				i--;
			}
		}
	}

	public void addZombieGroup(ZombieGroup zombieGroup) {
        zombieGroups.add(zombieGroup);
    }

	/**
	 * A zombie is also removed from its group, so group amounts stay in step with the world.
	 */
	public void removeEntity(Entity obj){
		if(obj instanceof Collidable)
			collidables.remove(obj);
		if (obj instanceof Zombie)
		{
			((Zombie) obj).getGroup().removeZombie((Zombie) obj);
		}
		entityList.remove(obj);
		obj.triggerRemove();
	}

	public void removeZombieGroup(ZombieGroup zombieGroup) {
		zombieGroups.remove(zombieGroup);
	}

	public List<Entity> getEntityList() {
		return entityList;
	}

	public List<CustomDrawable> getCustomDrawableList() {
		return customDrawableList;
	}

	public Player getPlayer() {
		return player;
	}

	public List<Collidable> getCollidables() {
		return collidables;
	}
	
	public enum phases{
		SAVE, ESCORT
	}
	
	public void setCurrentPhase(phases phase){
		currentPhase = phase;
	}
	
	public phases getCurrentPhase(){
		return currentPhase;
	}
	
	public PhaseSave getPhaseSave(){
		return phaseSave;
	}
	
	public void setPhaseSave(PhaseSave phase){
		phaseSave = phase;
	}
	
	public PhaseEscort getPhaseEscort(){
		return phaseEscort;
	}
	
	public void setPhaseEscort(PhaseEscort phase){
		phaseEscort = phase;
	}
	
	/**
	 * Any phase other than ESCORT resolves to the save phase.
	 */
	public Phase getCurrentPhaseInstance(){
		return currentPhase == phases.ESCORT ? getPhaseEscort() : getPhaseSave();
	}
}
