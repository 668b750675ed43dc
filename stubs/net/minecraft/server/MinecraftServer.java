package net.minecraft.server;

import net.minecraft.world.level.storage.LevelStorageSource.LevelStorageAccess;

/** Stand-in for the integrated server. */
public class MinecraftServer {
    private final LevelStorageAccess storageSource;
    public boolean published;

    public MinecraftServer(LevelStorageAccess storageSource) { this.storageSource = storageSource; }
    public boolean isPublished() { return published; }
}
