package net.minecraft.server;

import net.minecraft.world.level.storage.LevelStorageSource.LevelStorageAccess;

/** Stand-in for the integrated server, its player list and stats. */
public class MinecraftServer {
    private final LevelStorageAccess storageSource;
    public boolean published;
    public int playTime;

    public MinecraftServer(LevelStorageAccess storageSource) { this.storageSource = storageSource; }
    public boolean isPublished() { return published; }
    public MinecraftServer getPlayerList() { return this; }
    public MinecraftServer getPlayerStats(Object player) { return this; }
    /**
     * Returns playTime for every stat, unlike the game's per-stat counters.
     */
    public int getValue(String stat) { return playTime; }
}
