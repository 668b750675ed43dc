package net.minecraft.client.gui.screens.worldselection;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.level.LevelSettings;

/** Stand-in for the game's create-world screen, also its UI state. */
public class CreateWorldScreen extends Screen {
    private LevelSettings settings;
    private String seed;

    public static CreateWorldScreen createFromExisting(Minecraft mc, Runnable onClose, LevelSettings settings, WorldCreationContext context, Path dataPacks) {
        var screen = new CreateWorldScreen();
        screen.settings = settings;
        screen.seed = "" + context.seed();
        return screen;
    }

    /**
     * Returns the screen itself, while the game returns a separate WorldCreationUiState.
     */
    public CreateWorldScreen getUiState() { return this; }
    public void setSeed(String seed) { this.seed = seed; }
    private void onCreate() { Minecraft.getInstance().createWorld(settings, seed); }
}
