/*
 * Static front for achievements, leaderboard score and sign-in. Every call forwards to one shared
 * SocialClient, so setClient has to run before any other method. endGame ties the session
 * together: it reads the player's points from the World singleton, hands them to Shop, unlocks the
 * points achievements, and then ends the game on the client.
 */
package de.evdeno.zombies.social;

import de.evdeno.zombies.SocialClient;
import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.models.World;

public class Social {
	
	/**
	 * These achievement ids are passed to unlockAchievment or incrementAchievement; only the two
	 * points ids below are used inside this class.
	 */
	public static final String KILL_ZOMBIE = "CgkIr_aK890WEAIQAQ";
	
	public static final String KILL_100_ZOMBIES = "CgkIr_aK890WEAIQAw";
	public static final String KILL_500_ZOMBIES = "CgkIr_aK890WEAIQBA";
	public static final String KILL_1337_ZOMBIES = "CgkIr_aK890WEAIQBQ";
	public static final String KILL_10000_ZOMBIES = "CgkIr_aK890WEAIQBg";
	
	public static final String COMPLETE_SAVE = "CgkIr_aK890WEAIQBw";
	
	public static final String COMPLETE_ESCORT = "CgkIr_aK890WEAIQCA";
	
	public static final String UPGRADE_WEAPON = "CgkIr_aK890WEAIQCQ";
	
	public static final String FULLY_UPGRADE_WEAPON = "CgkIr_aK890WEAIQCg";
	
	public static final String BUY_ALL_WEAPONS = "CgkIr_aK890WEAIQCw";
	
	public static final String KILL_250_GHULS = "CgkIr_aK890WEAIQEA";
	public static final String KILL_500_GHULS = "CgkIr_aK890WEAIQEQ";
	public static final String KILL_1337_GHULS = "CgkIr_aK890WEAIQEg";
	public static final String KILL_50_GHULS = "CgkIr_aK890WEAIQDw";
	public static final String KILL_5000_GHULS = "CgkIr_aK890WEAIQEw";
	public static final String KILL_GHUL = "CgkIr_aK890WEAIQDg";
	
	public static final String GET_1000_POINTS = "CgkIzej01bUKEAIQGg";
	public static final String GET_10000_POINTS = "CgkIzej01bUKEAIQGw";
	
	/**
	 * This field stays null until setClient is called, and any forwarding call made before that
	 * throws NullPointerException.
	 */
	public static SocialClient client;
	
	public static void setClient(SocialClient client){
		Social.client = client;
	}
	
	public static void login(){
		client.login();
	}
	
	public static void logout(){
		client.logout();
	}
	
	public static boolean isSignedIn(){
		return client.isSignedIn();
	}
	
	public static void incrementAchievement(String id, int numSteps){
		client.incrementAchievement(id, numSteps);
	}
	
	public static void incrementAchievement(String id){
		// Adds a single step; this is the same as calling incrementAchievement(id, 1).
		client.incrementAchievement(id, 1);
	}
	
	public static void unlockAchievment(String id){
		client.unlockAchievment(id);
	}
	
	public static void submitScore(int score){
		client.submitScore(score);
	}
	
	public static void endGame(){
		// The score is read before anything else, so the shop and the achievements both see the
		// same value.
		int score = World.getInstance().getPlayer().getPointScore();
		
		//set score to shop
		Shop.setPoints(score);
		
		// The two checks are independent: a score of 5000 unlocks only the 1000 achievement, while
		// 12000 unlocks both.
		if(score >= 1000){
			unlockAchievment(GET_1000_POINTS);
		}
		
		if(score >= 10000){
			unlockAchievment(GET_10000_POINTS);
		}
		
		// The client is ended only after the points have been stored and the achievements
		// unlocked.
		client.endGame();
	}
}
