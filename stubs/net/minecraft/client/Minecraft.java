package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.datafixers.util.Pair;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.worldselection.WorldCreationContext;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.storage.LevelStorageSource.*;

/** Stand-in for the game: a console in the game folder; each line is one action, after a 50 ms tick. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Path saves = FabricLoader.getInstance().getConfigDir().resolveSibling("saves");
    private volatile MinecraftServer server;
    private Screen screen;
    private LevelSettings newWorld;
    private String newSeed;
    public LocalPlayer player;
    /**
     * Screens are set through gui here, while in the game setScreen belongs to Minecraft and gui
     * is the in-game HUD.
     */
    public final Gui gui = newScreen -> screen = newScreen;

    public static Minecraft getInstance() { return INSTANCE; }
    public boolean hasSingleplayerServer() { return server != null; }
    public MinecraftServer getSingleplayerServer() { return server; }
    /**
     * Returns the game object itself, while the game returns a separate WorldOpenFlows.
     */
    public Minecraft createWorldOpenFlows() { return this; }
    /**
     * Always 320x240, while the game's values follow the window size and GUI scale.
     */
    public Window getWindow() { return new Window(320, 240); }
    public void disconnectFromWorld(Component reason) { server = null; player = null; }

    /** Made on the next tick, in a free folder named after it; a blank seed is random. */
    public void createWorld(LevelSettings settings, String seed) {
        newWorld = settings;
        newSeed = seed;
    }

    /**
     * Runs only from main: once per input line, once more when play creates a world, and 20 more
     * per waited second, not at the game's steady 20 ticks a second.
     */
    private void tick() throws IOException {
        if (newWorld != null) {
            String name = newWorld.levelName(), folder = name;
            for (int i = 1; Files.exists(saves.resolve(folder)); i++) folder = name + " (" + i + ")";
            Path dir = Files.createDirectories(saves.resolve(folder));
            Files.writeString(dir.resolve("level.dat"), String.join("\n", name, newWorld.gameMode(), newSeed.isBlank() ? "" + new Random().nextLong() : newSeed));
            newWorld = null;
            open(dir);
        } else if (server != null) server.playTime++;
    }

    private void open(Path dir) throws IOException {
        server = new MinecraftServer(new LevelStorageAccess(new LevelDirectory(dir)));
        player = new LocalPlayer();
        System.out.println("World in saves/" + dir.getFileName() + ": " + String.join(" ", Files.readAllLines(dir.resolve("level.dat"))));
    }

    /** World loading: level.dat (name, game mode, seed) read back, or an exception. */
    public Pair<LevelSettings, WorldCreationContext> recreateWorldData(LevelStorageAccess access) throws IOException {
        var level = Files.readAllLines(access.getLevelDirectory().path().resolve("level.dat"));
        return new Pair<>(new LevelSettings(level.get(0), level.get(1)), new WorldCreationContext(Long.parseLong(level.get(2))));
    }

    public static void main(String[] args) throws Exception {
        var mc = getInstance();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        var commands = new CommandDispatcher<FabricClientCommandSource>();
        ClientCommandRegistrationCallback.LISTENERS.forEach(listener -> listener.register(commands, null));
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            Thread.sleep(50);
            mc.tick();
            String[] words = (line + " survival").split(" "); // survival: the default game mode
            switch (words[0]) {
                case "play" -> {
                    var dir = mc.saves.resolve(words[1]);
                    if (Files.exists(dir)) mc.open(dir);
                    else {
                        mc.createWorld(new LevelSettings(words[1], words[2]), "");
                        mc.tick();
                    }
                }
                case "join" -> { mc.server = null; mc.player = new LocalPlayer(); }
                case "wait" -> { for (int i = Integer.parseInt(words[1]) * 20; i > 0; i--) mc.tick(); }
                case "esc" -> {
                    mc.gui.setScreen(new PauseScreen());
                    for (int i = 0; i < mc.screen.widgets.size(); i++) System.out.println(i + " " + mc.screen.widgets.get(i));
                }
                case "click" -> {
                    var button = mc.screen.widgets.get(Integer.parseInt(words[1]));
                    if (button.active) button.onPress();
                }
                default -> {
                    try {
                        commands.execute(line.replaceFirst("^/", ""), message -> System.out.println("[CHAT] " + message.text()));
                    } catch (IllegalArgumentException e) {
                        System.out.println("[CHAT] " + e.getMessage());
                    }
                }
            }
        }
    }

    public interface Gui { void setScreen(Screen screen); }

    public record Window(int getGuiScaledWidth, int getGuiScaledHeight) {}

    /** Stand-in for the client's player. */
    public static class LocalPlayer {}
}
