package net.minecraft.stats;

import java.util.Map;

/** Stand-in for the game's stats. */
public class Stats {
    public static final String PLAY_TIME = "play_time";
    public static final Map<String, String> CUSTOM = Map.of(PLAY_TIME, PLAY_TIME);
}
