/*
 * Entry point of the libGDX game. create() picks a multiplayer or single-player GameScreen, then
 * reports shop-based achievements and the stored highscore through Social. In multiplayer,
 * render() holds off until InputMP reports ready. Only the two parameterised constructors set the
 * static instance.
 */
package de.evdeno.zombies;

import com.badlogic.gdx.Game;

import de.evdeno.zombies.helpers.Shop;
import de.evdeno.zombies.multiplayer.InputMP;
import de.evdeno.zombies.social.Social;

public class MainGame extends Game {
    private static  MainGame instance;
    boolean isMultiplayer = false;
    Actions mpAction;
    private MpClient client;

    public MainGame() {
    }

    /**
     * Starts the room request during construction, before create() runs: INVITE calls invite() and
     * INVITATIONS calls invitations().
     */
    public MainGame(MpClient client, Actions action) {
        instance = this;
        this.isMultiplayer = true;
        this.mpAction = action;
        this.client = client;
        switch (mpAction) {
            case INVITE:
                client.invite();
                break;
            case INVITATIONS:
                client.invitations();
        }
    }

    /**
     * Registers the social client and triggers login only when socialLogin is true.
     */
    public MainGame(SocialClient client, boolean socialLogin) {
        instance = this;
        if (socialLogin)
            client.login();
        Social.setClient(client);
    }

    @Override
    public void create() {
        if (isMultiplayer)
            setScreen(new GameScreen(client));
        else
            setScreen(new GameScreen());
        if (Shop.hasAllWeapons()) {
            Social.unlockAchievment(Social.BUY_ALL_WEAPONS);
        }
        if (Shop.hasUpdated()) {
            Social.unlockAchievment(Social.UPGRADE_WEAPON);
        }
        if (Shop.hasFullUpdated()) {
            Social.unlockAchievment(Social.FULLY_UPGRADE_WEAPON);
        }
        Social.submitScore(Shop.getHighscore());
    }

    @Override
    public void render() {
        // Single-player always renders; multiplayer waits until InputMP signals the room is ready.
        if (!isMultiplayer || InputMP.isReady())
            super.render();
    }

    @Override
    public void dispose() {
        super.dispose();
    }


    public static MainGame getInstance() {
        return instance;
    }

    /**
     * setScreen(null) makes libGDX call hide() on the current GameScreen, which resets its static
     * state; this needs an instance set by a constructor.
     */
    public static void killApp(){
        getInstance().setScreen(null);
    }


    public enum Actions {
        INVITE,
        INVITATIONS
    }
}
