package de.evdeno.zombies.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.StringTokenizer;

public class Shop {
    public static Preferences prefs = Gdx.app.getPreferences("de.evdeno.zombies");

    /**
     * Returns an int array from a saved string
     * @param what the string in the preference file
     * @return the list of integer
     */
    private static int[] getIntArray(String what){
        String tmp = prefs.getString(what);
        StringTokenizer tokenizer = new StringTokenizer(tmp, ",");
        int[] output = new int[tokenizer.countTokens()];
        for(int i = 0; i < output.length; i++){
            output[i] = Integer.parseInt(tokenizer.nextToken());
        }
        return output;
    }

    /**
     * checks the shop file if a specific article is already bought
     * @param id specific article id
     * @return true if it is already bought
     */
    public static boolean isBought(int id){
        int[] articles = getIntArray("BoughtArticles");
        for(int i = 0; i < articles.length; i++){
            if(articles[i] == id)
                return true;
        }
        return false;
    }

    /**
     * checks the shop file if munition was bought for a specific article
     * @param id specific article id
     * @return true if munition is already bought
     */
    public static boolean hasMunition(int id){
        int[] articles = getIntArray("BoughtMunition");
        for(int i = 0; i < articles.length; i++){
            if(articles[i] == id)
                return true;
        }
        return false;
    }


    /**
     * checks the shop file if damage was bought for a specific article
     * @param id specific article id
     * @return true if damage is already bought
     */
    public static boolean hasDamage(int id){
        int[] articles = getIntArray("BoughtDamage");
        for(int i = 0; i < articles.length; i++){
            if(articles[i] == id)
                return true;
        }
        return false;
    }

    /**
     * Sets the points and credits
     * @param points the earned points
     */
    public static void setPoints(int points){
        if(points >= 0){
            int playerCredit = prefs.getInteger("PlayerCredit");
            int highscore = prefs.getInteger("Highscore");
            int earnCredit = points/1000;

            prefs.putInteger("PlayerCredit", playerCredit + earnCredit); //new credits

            if(highscore < points)
                prefs.putInteger("Highscore", points);

            // Without flush the preferences would stay in memory only.
            prefs.flush();
        }

    }

    /**
     * returns a level from 1 to 3 depending on the number of bought articles
     * @return 1 for fewer than 2 articles, 2 for fewer than 5, else 3
     */
    public static float count() {
        int[] articles = getIntArray("BoughtArticles");

        float count = articles.length;

        if (count < 2)
            return 1;
        else if (count < 5)
            return 2;
        else
            return 3;

    }

    public static boolean hasAllWeapons(){
        return prefs.getInteger("AchievWeapons") == 1;
    }

    public static int getHighscore(){
        return prefs.getInteger("Highscore");
    }

    public static boolean hasUpdated(){
        return prefs.getInteger("AchievUpdate") == 1;
    }

    public static boolean hasFullUpdated(){
        return prefs.getInteger("AchievFullUpdate") == 1;
    }
}
