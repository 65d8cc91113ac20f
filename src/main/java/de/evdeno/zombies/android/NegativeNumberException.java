/*
 * Checked exception PlayerPrefs throws when a debit would take credit below zero.
 */
package de.evdeno.zombies.android;

public class NegativeNumberException extends Exception {
    @Override
    public String toString() {
        return "NegativeNumberException";
    }
}
