package de.evdeno.zombies.helpers;

import java.util.Random;

public class Rand {
    private static long seed;
    private static Random generator;

    /**
     * Replaces the generator and sets the base from which increaseSeed counts up.
     */
    public static void setSeed(long givenSeed) {
        seed = givenSeed;
        generator = new Random(seed);
    }

    private static void increaseSeed() {
        seed += 1;
    }

    public static float getFloat() {
        // Each call moves the seed forward by one and draws from the seeded generator.
        increaseSeed();
        return generator.nextFloat();
    }
}
