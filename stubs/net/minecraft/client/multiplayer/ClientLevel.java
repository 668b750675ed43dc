package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's client level. */
public class ClientLevel {
    public static final Component DEFAULT_QUIT_MESSAGE = Component.empty();
}
