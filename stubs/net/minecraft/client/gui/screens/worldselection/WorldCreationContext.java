package net.minecraft.client.gui.screens.worldselection;

/** Stand-in for the game's world creation context. */
public record WorldCreationContext(long seed) {}
