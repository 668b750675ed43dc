package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's pause menu. */
public class PauseScreen extends Screen {
    private Button disconnectButton;

    /**
     * Builds only three buttons, in the constructor, while the game's pause menu has more and
     * builds them in init.
     */
    public PauseScreen() { createPauseMenu(); }

    private Button add(int row, String label, Button.OnPress onPress) {
        return addRenderableWidget(new Button(58, 68 + row * 24, 204, 20, Component.literal(label), onPress, null));
    }

    private void createPauseMenu() {
        var mc = Minecraft.getInstance();
        var server = mc.getSingleplayerServer();
        add(0, "Back to Game", b -> mc.gui.setScreen(null));
        add(1, "Open to LAN", b -> server.published = true).active = server != null && !server.isPublished();
        disconnectButton = add(2, "Disconnect", b -> mc.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE));
    }
}
