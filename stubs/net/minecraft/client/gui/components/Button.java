package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Stand-in for the game's button. */
public class Button {
    public static final Object DEFAULT_NARRATION = null;
    private final int x, y, width, height;
    private final Component message;
    private final OnPress onPress;
    /**
     * Starts with an empty tooltip, while the game's widgets start with no tooltip.
     */
    private Tooltip tooltip = Tooltip.create(Component.empty());
    public boolean active = true;

    /**
     * narration is ignored, while the game's button uses it to build its narration text.
     */
    public Button(int x, int y, int width, int height, Component message, OnPress onPress, Object narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    public void onPress() { onPress.onPress(this); }

    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { extractDefaultSprite(graphics); }

    protected void extractDefaultSprite(GuiGraphicsExtractor graphics) {
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, new Identifier("minecraft", "widget/button"), x, y, width, height);
    }

    @Override
    public String toString() {
        var graphics = new GuiGraphicsExtractor();
        extractContents(graphics, 0, 0, 0);
        return "'" + message.text() + "' " + x + "," + y + " " + width + "x" + height + (active ? " active '" : " inactive '") + tooltip.message().text() + "'" + graphics;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
