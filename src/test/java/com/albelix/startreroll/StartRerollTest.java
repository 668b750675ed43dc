package com.albelix.startreroll;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** Starts the game with the mod as the README does, on a new game folder, and feeds it console lines. */
public class StartRerollTest {

    private static final String BUTTON = "266,116 20x20 active 'Reroll World' | sprite minecraft:widget/button 266,116 20x20"
            + " | texture startreroll:textures/sprites/reroll.png 269,119 14x14\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String lines, String... expected) throws Exception {
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.api.FabricLoader",
                "--gameDir", folder.getRoot().toString()).redirectErrorStream(true).start();
        game.getOutputStream().write(lines.replace(",", "\n").concat("\n").getBytes());
        game.getOutputStream().close();
        String out = new String(game.getInputStream().readAllBytes());
        for (String part : expected) assertTrue(out, out.contains(part));
        return out;
    }

    @Test
    public void startLoadsTheModAndItsMixins() throws Exception {
        run("/startreroll,play Alpha,esc", "[StartReroll] Current delay: 1 minute\n", "2 'Disconnect' 58,116 204x20 ", "\n3 '' " + BUTTON);
    }

    @Test
    public void commandStoresPresetAcrossRestart() throws Exception {
        run("/startreroll 5min", "[CHAT] [StartReroll] Reroll delay: 5 minutes");
        run("/startreroll", "Current delay: 5 minutes");
    }

    @Test
    public void badSubcommandAndUnreadableSavedValue() throws Exception {
        Files.writeString(folder.newFolder("config").toPath().resolve("startreroll.txt"), "2min");
        run("/startreroll 2min,/startreroll", "[CHAT] Unknown or incomplete command: startreroll 2min\n[CHAT] [StartReroll] Current delay: 1 minute");
    }

    @Test
    public void rerollButtonStates() throws Exception {
        String out = run("join,esc,play A,esc,click 1,esc,play B,wait 60,esc,wait 1,esc,/startreroll always,esc",
                "'Only available in singleplayer'", "'Not available while open to LAN'", "'Reroll time has passed'");
        assertTrue(out.split(" active 'Reroll World'").length == 4 && out.endsWith(BUTTON));
    }

    @Test
    public void rerollReplacesTheWorld() throws Exception {
        String[] worlds = run("play Alpha creative,esc,click 3,esc,click 3,esc").split(": Alpha creative ");
        assertEquals(3, new HashSet<>(List.of(worlds[1].split("\n")[0], worlds[2].split("\n")[0], worlds[3].split("\n")[0])).size());
        assertEquals(1, new File(folder.getRoot(), "saves").list().length);
        assertTrue(worlds[3].endsWith(BUTTON));
    }

    @Test
    public void unreadableWorldIsKept() throws Exception {
        Path level = Files.writeString(folder.newFolder("saves", "Alpha").toPath().resolve("level.dat"), "garbage");
        assertTrue(run("play Alpha,esc,click 3,esc", "Exception").endsWith(BUTTON));
        assertEquals("garbage", Files.readString(level));
    }
}
