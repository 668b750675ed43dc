/*
 * Adds a reroll button beside the pause menu's disconnect button that replaces the current
 * singleplayer world with a new one built from the same settings. It is enabled only in
 * singleplayer, not while open to LAN, and, unless the delay is ALWAYS, only while play time is
 * within the configured delay. Pressing it reads the world settings from storage, disconnects,
 * deletes the old folder on a background thread once the integrated server is gone, and starts
 * world creation at once.
 */
package com.albelix.startreroll.mixin.client;

import com.albelix.startreroll.config.StartRerollConfig;
import com.albelix.startreroll.gui.TextureButton;
import com.albelix.startreroll.mixin.client.accessor.CreateWorldScreenInvoker;
import com.albelix.startreroll.mixin.client.accessor.MinecraftServerAccessor;
import com.albelix.startreroll.mixin.client.accessor.PauseScreenAccessor;
import com.mojang.datafixers.util.Pair;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationContext;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.stats.Stats;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PauseScreen.class)
public abstract class PauseScreenMixin extends Screen {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("startreroll", "textures/sprites/reroll.png");

    protected PauseScreenMixin() {
        super(Component.empty());
    }

    @Inject(method = "createPauseMenu", at = @At("TAIL"))
    private void addRerollButton(CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        Button disconnectButton = ((PauseScreenAccessor) this).getDisconnectButton();
        // The disconnect button is the placement anchor; without it no reroll button is added.
        if (disconnectButton == null) {
            return;
        }
        final int btnSize = 20;
        // Sits 4 pixels right of the disconnect button on the same row, as a 20-pixel square
        // holding the 14x14 icon.
        int x = disconnectButton.getX() + disconnectButton.getWidth() + 4;
        int y = disconnectButton.getY();
        TextureButton rerollButton = new TextureButton(x, y, btnSize, TEXTURE, 14, 14, b -> rerollWorld(mc));
        boolean isSingleplayer = mc.hasSingleplayerServer();
        var server = mc.getSingleplayerServer();
        boolean isLan = server != null && server.isPublished();
        if (!isSingleplayer) {
            rerollButton.active = false;
            rerollButton.setTooltip(Tooltip.create(Component.literal("Only available in singleplayer")));
        } else if (isLan) {
            rerollButton.active = false;
            rerollButton.setTooltip(Tooltip.create(Component.literal("Not available while open to LAN")));
        } else {
            StartRerollConfig.RerollDelay delay = StartRerollConfig.getDelay();
            boolean withinTime = true;
            // With a delay set but no player, withinTime stays true and the button is enabled.
            if (delay != StartRerollConfig.RerollDelay.ALWAYS && mc.player != null) {
                int playedTicks = server.getPlayerList().getPlayerStats(mc.player).getValue(Stats.CUSTOM.get(Stats.PLAY_TIME));
                // Play time is counted in ticks, 20 per second, so 1300 ticks becomes 65 seconds;
                // the check is inclusive, so reaching exactly the delay still allows a reroll.
                int playedSeconds = playedTicks / 20;
                withinTime = playedSeconds <= delay.seconds;
            }
            if (withinTime) {
                rerollButton.active = true;
                rerollButton.setTooltip(Tooltip.create(Component.literal("Reroll World")));
            } else {
                rerollButton.active = false;
                rerollButton.setTooltip(Tooltip.create(Component.literal("Reroll time has passed")));
            }
        }
        this.addRenderableWidget(rerollButton);
    }

    private void rerollWorld(Minecraft mc) {
        var server = mc.getSingleplayerServer();
        // Conditions are checked again on press; with no integrated server or a LAN-published
        // world the press does nothing.
        if (server == null || server.isPublished()) return;

        LevelStorageSource.LevelStorageAccess levelAccess = ((MinecraftServerAccessor) server).getStorageSource();

        Pair<LevelSettings, WorldCreationContext> data;
        try {
            // Settings are read before disconnecting; on any failure the stack trace is printed
            // and nothing is closed or deleted.
            data = mc.createWorldOpenFlows().recreateWorldData(levelAccess);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LevelSettings levelSettings = data.getFirst();
        WorldCreationContext context = data.getSecond();
        Path worldDir = levelAccess.getLevelDirectory().path();

        mc.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);

        // Wait for the integrated server to stop, then delete the old world folder
        new Thread(() -> {
            // Polls every 100 ms until the integrated server is gone, so files are not deleted
            // while it may still use them.
            while (mc.getSingleplayerServer() != null) {
                try { Thread.sleep(100L); } catch (InterruptedException ignored) {}
            }
            try {
                // Reverse order visits deepest paths first, so files go before their directories;
                // individual delete results are ignored.
                Files.walk(worldDir)
                        .sorted(Comparator.reverseOrder())
                        .map(Path::toFile)
                        .forEach(File::delete);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        // Cancelling the creation screen returns to the title screen.
        CreateWorldScreen createScreen = CreateWorldScreen.createFromExisting(mc, () -> mc.gui.setScreen(new TitleScreen()), levelSettings, context, null);
        // The copied settings' seed is cleared so the new world's seed is not taken from the old
        // one.
        createScreen.getUiState().setSeed("");
        // Sized to the scaled window so onCreate can run without the screen ever being shown.
        createScreen.init(mc.getWindow().getGuiScaledWidth(), mc.getWindow().getGuiScaledHeight());
        ((CreateWorldScreenInvoker) createScreen).invokeOnCreate();
    }
}
