package net.minecraft.network.chat;

/** Stand-in for the game's text component. */
public record Component(String text) {
    public static Component literal(String text) { return new Component(text); }
    public static Component empty() { return literal(""); }
}
