package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's screen: its widgets. */
public abstract class Screen {
    public final List<Button> widgets = new ArrayList<>();

    /**
     * title is ignored, unlike the game's screen.
     */
    protected Screen(Component title) {}
    protected Screen() {}
    public void init(int width, int height) {}

    protected <T extends Button> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }
}
