/*
 * Interface the game core uses for sign-in, achievements, score submission and ending a game.
 */
package de.evdeno.zombies;

public interface SocialClient {

    public void login();

    public void logout();

    public boolean isSignedIn();

    public void incrementAchievement(String achievementId, int numSteps);

    public void unlockAchievment(String achievementId);

    public void submitScore(int score);

    public void endGame();

}
