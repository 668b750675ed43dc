package net.minecraft.world.level.storage;

import java.nio.file.Path;

/** Stand-in for the game's world storage. */
public class LevelStorageSource {
    public record LevelDirectory(Path path) {}
    public record LevelStorageAccess(LevelDirectory getLevelDirectory) {}
}
