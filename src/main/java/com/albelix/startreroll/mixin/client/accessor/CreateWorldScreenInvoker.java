/*
 * Exposes CreateWorldScreen's non-public onCreate so the reroll flow can start world creation
 * directly, without a Create click.
 */
package com.albelix.startreroll.mixin.client.accessor;

import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(CreateWorldScreen.class)
public interface CreateWorldScreenInvoker {

    @Invoker("onCreate")
    void invokeOnCreate();
}
