/*
 * Keeps the player's credit and the article ids bought as weapons, ammunition and damage upgrades.
 * Each value is mirrored in Preferences so it survives restarts. The constructor loads everything
 * and sets the static instance. Each purchase checks credit, appends the id to the stored list,
 * reloads the array from the store and then writes the reduced credit. Achievement flags live only
 * in the store as 0/1 ints.
 */
package de.evdeno.zombies.android;

import de.evdeno.zombies.android.workshop.data.Article;
import de.evdeno.zombies.android.workshop.data.P99;

/**
 * This class holds important information about the Player like the number of bought articles
 */
public class PlayerPrefs {

    private static PlayerPrefs instance;
    /**
     * In-memory credit; every change is written back under "PlayerCredit".
     */
    private Integer playerCredit;
    // All bought weapons by the player are stored in this array
    private int[] bought;
    /**
     * Article ids with bought ammunition; damage holds ids with bought damage upgrades.
     */
    private int[] munition;
    private int[] damage;

    public PlayerPrefs() {
        instance = this;

        // On first run credit starts at 0 and the P99 id is stored as bought, so the check below
        // loads it and the player starts owning it.
        if (Preferences.contains("PlayerCredit")) {
            setPlayerCredit(Preferences.getInt("PlayerCredit"));
        } else {
            setPlayerCredit(0);
            Preferences.addInt(0, "PlayerCredit");
            Preferences.addIntToArray(new P99().getId(), "BoughtArticles");
        }

        if (Preferences.contains("BoughtArticles")) {
            bought = Preferences.getIntArray("BoughtArticles");
        } else {
            bought = new int[0];
        }

        if (Preferences.contains("BoughtMunition")) {
            munition = Preferences.getIntArray("BoughtMunition");
        } else {
            munition = new int[0];
        }

        if (Preferences.contains("BoughtDamage")) {
            damage = Preferences.getIntArray("BoughtDamage");
        } else {
            damage = new int[0];
        }
    }

    /**
     * Writes to the store before updating the field.
     */
    public void setPlayerCredit(Integer playerCredit) {
        Preferences.addInt(playerCredit, "PlayerCredit");
        this.playerCredit = playerCredit;
    }

    public Integer getPlayerCredit() {
        return playerCredit;
    }

    public int getWeaponsCount() {
        return bought.length;
    }

    public void decPlayerCredit(Integer dec) throws NegativeNumberException {
        // Spending down to exactly 0 is allowed; for example credit 50 with dec 80 throws and
        // leaves both the field and the store unchanged.
        if (playerCredit - dec < 0)
            throw new NegativeNumberException();
        playerCredit = playerCredit - dec;
        Preferences.addInt(playerCredit, "PlayerCredit");
    }

    public void incPlayerCredit(Integer inc) {
        playerCredit += inc;
        Preferences.addInt(playerCredit, "PlayerCredit");
    }

    public void achievAllWeapons() {
        Preferences.addInt(1, "AchievWeapons");
    }

    public void achievUpdate() {
        Preferences.addInt(1, "AchievUpdate");
    }

    public void achievFullUpdate() {
        Preferences.addInt(1, "AchievFullUpdate");
    }

    public boolean isWeapons() {
        // getInt defaults to 0, so a flag never set reads as false.
        return Preferences.getInt("AchievWeapons") == 1;
    }

    public boolean isUpdate() {
        return Preferences.getInt("AchievUpdate") == 1;
    }

    public boolean isFullUpdate() {
        return Preferences.getInt("AchievFullUpdate") == 1;
    }

    public static PlayerPrefs getInstance() {
        return instance;
    }

    /**
     * Linear scan by id; duplicate entries do not change the result.
     */
    public boolean isBought(Article a) {
        boolean retval = false;
        for (int i = 0; i < bought.length; i++) {
            if (a.getId() == (bought[i])) {
                retval = true;
                break;
            }
        }
        return retval;
    }

    public boolean hasMunition(Article a) {
        boolean retval = false;
        for (int i = 0; i < munition.length; i++) {
            if (a.getId() == (munition[i])) {
                retval = true;
                break;
            }
        }
        return retval;
    }

    public boolean hasDamage(Article a) {
        boolean retval = false;
        for (int i = 0; i < damage.length; i++) {
            if (a.getId() == (damage[i])) {
                retval = true;
                break;
            }
        }
        return retval;
    }

    public void buy(Article a) throws NegativeNumberException {
        // Throws before any write, so a failed purchase leaves the lists and credit untouched.
        if (playerCredit - a.getPrice() < 0)
            throw new NegativeNumberException();
        Preferences.addIntToArray(a.getId(), "BoughtArticles");
        // Reloading from the store keeps the array equal to the persisted list.
        bought = Preferences.getIntArray("BoughtArticles");
        playerCredit = playerCredit - a.getPrice();
        Preferences.addInt(playerCredit, "PlayerCredit");
    }

    public void damage(Article a) throws NegativeNumberException {
        // Same check-append-reload-debit order as buy(), using the damage price.
        if (playerCredit - a.getDamagePrice() < 0)
            throw new NegativeNumberException();
        Preferences.addIntToArray(a.getId(), "BoughtDamage");
        damage = Preferences.getIntArray("BoughtDamage");
        playerCredit = playerCredit - a.getDamagePrice();
        Preferences.addInt(playerCredit, "PlayerCredit");
    }

    public void munition(Article a) throws NegativeNumberException {
        // Same order again, using the ammunition price and list.
        if (playerCredit - a.getMunitionPrice() < 0)
            throw new NegativeNumberException();
        Preferences.addIntToArray(a.getId(), "BoughtMunition");
        munition = Preferences.getIntArray("BoughtMunition");
        playerCredit = playerCredit - a.getMunitionPrice();
        Preferences.addInt(playerCredit, "PlayerCredit");
    }

}
