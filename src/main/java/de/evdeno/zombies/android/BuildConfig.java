package de.evdeno.zombies.android;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
