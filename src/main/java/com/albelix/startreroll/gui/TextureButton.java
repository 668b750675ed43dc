/*
 * Draws the standard button background, then blits a whole texture of the given size at the
 * button's center. The given size is used for both the drawn area and the full texture size, so
 * the image is drawn 1:1 rather than stretched to the button.
 */
package com.albelix.startreroll.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Square button with an icon centered over the default button sprite.
 */
public class TextureButton extends Button {

    private final Identifier texture;
    private final int texW;
    private final int texH;

    public TextureButton(int x, int y, int size, Identifier texture, int texW, int texH, OnPress onPress) {
        super(x, y, size, size, Component.empty(), onPress, DEFAULT_NARRATION);
        this.texture = texture;
        this.texW = texW;
        this.texH = texH;
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractDefaultSprite(graphics);

        // Integer division centers the icon: a 14-pixel icon on a 20-pixel button starts 3 pixels
        // in, and an odd leftover pixel ends up on the right or bottom.
        final int imgX = this.getX() + (this.getWidth() - texW) / 2;
        final int imgY = this.getY() + (this.getHeight() - texH) / 2;

        graphics.blit(RenderPipelines.GUI_TEXTURED, this.texture, imgX, imgY, 0f, 0f, this.texW, this.texH, this.texW, this.texH);
    }

}
