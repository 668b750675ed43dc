/*
 * Exposes the pause screen's disconnectButton field for placing the reroll button; it may be null,
 * and then the caller adds no button.
 */
package com.albelix.startreroll.mixin.client.accessor;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PauseScreen.class)
public interface PauseScreenAccessor {

    @Accessor("disconnectButton")
    @Nullable Button getDisconnectButton();
}
