/*
 * Static helpers over one private SharedPreferences file. Ints are stored directly and int arrays
 * as comma-separated strings, and every write commits synchronously. MainActivity.getInstance()
 * must return an activity before this class is first used, since the pref field is set when the
 * class loads.
 */
package de.evdeno.zombies.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.StringTokenizer;

public abstract class Preferences {

    public static SharedPreferences pref = MainActivity.getInstance().getSharedPreferences("de.evdeno.zombies", Context.MODE_PRIVATE);

    public static int getInt(String id) {
        return pref.getInt(id, 0);
    }

    public static int getInt(String id, int d) {
        return pref.getInt(id, d);
    }

    public static boolean contains(String id) {
        return pref.contains(id);
    }

    /**
     * A missing key yields an empty array. StringTokenizer skips empty tokens, so "3,7," parses to
     * [3, 7].
     */
    public static int[] getIntArray(String id) {
        String str = pref.getString(id, "");
        StringTokenizer tok = new StringTokenizer(str, ",");
        int[] output = new int[tok.countTokens()];
        for (int i = 0; i < output.length; i++) {
            output[i] = Integer.parseInt(tok.nextToken());
        }
        return output;
    }

    /**
     * Each value gets a trailing comma, so [3, 7] becomes "3,7,"; an empty array stores "".
     */
    public static void addIntArray(int[] array, String id) {
        StringBuilder str = new StringBuilder();
        for (int i : array) {
            str.append(i).append(",");
        }
        String out = str.toString();
        if (array.length == 0) {
            out = "";
        }
        SharedPreferences.Editor editor = pref.edit().putString(id, out);
        editor.commit();
    }

    public static void addInt(int i, String id) {
        SharedPreferences.Editor editor = pref.edit().putInt(id, i);
        editor.commit();
    }

    /**
     * Read, copy one slot larger, append and rewrite, for example stored [3] plus 7 gives "3,7,".
     */
    public static void addIntToArray(int i, String id) {
        int[] out = Preferences.getIntArray(id);
        out = Arrays.copyOf(out, out.length + 1);
        out[out.length - 1] = i;
        addIntArray(out, id);
    }
}
