package net.minecraft.world.level;

/** Stand-in for the game's level settings: name and game mode. */
public record LevelSettings(String levelName, String gameMode) {}
