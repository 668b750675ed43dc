/*
 * Exposes the integrated server's storageSource field, giving the reroll flow the level access it
 * needs to reread settings and find the world folder.
 */
package com.albelix.startreroll.mixin.client.accessor;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MinecraftServer.class)
public interface MinecraftServerAccessor {

    @Accessor("storageSource")
    LevelStorageSource.LevelStorageAccess getStorageSource();
}
