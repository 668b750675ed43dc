package net.minecraft.world.level;

/** Stand-in for the game's level settings. */
public record LevelSettings(String levelName, String gameMode) {}
