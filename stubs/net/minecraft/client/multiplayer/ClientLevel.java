package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's client level: its quit message. */
public class ClientLevel {
    public static final Component DEFAULT_QUIT_MESSAGE = Component.empty();
}
