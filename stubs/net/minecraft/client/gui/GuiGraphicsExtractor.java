/*
 * Appends text instead of rendering; blit flags textures missing from the classpath.
 */
package net.minecraft.client.gui;

import net.minecraft.resources.Identifier;

/** Stand-in for the game's GUI draw list, kept as text. */
public class GuiGraphicsExtractor {
    private String draws = "";

    public void blitSprite(Object pipeline, Identifier sprite, int x, int y, int width, int height) {
        draws += " | sprite " + sprite + " " + x + "," + y + " " + width + "x" + height;
    }

    public void blit(Object pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        draws += " | texture " + texture + " " + x + "," + y + " " + width + "x" + height + (found ? "" : " missing");
    }

    @Override
    public String toString() { return draws; }
}
