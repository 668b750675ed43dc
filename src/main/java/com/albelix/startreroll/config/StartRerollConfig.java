/*
 * Holds the reroll delay preset in a static field and saves it as the constant's name, e.g.
 * FIVE_MIN, in startreroll.txt in the loader's config folder. setDelay changes the value in memory
 * before it writes the file, so if the write fails the new value lasts only until the next load.
 */
package com.albelix.startreroll.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The reroll delay preset, saved in the config folder; ONE_MIN when nothing readable is saved.
 */
public class StartRerollConfig {

    public enum RerollDelay {
        ALWAYS(0, "Always available"),
        ONE_MIN(60, "1 minute"),
        FIVE_MIN(300, "5 minutes"),
        THIRTY_MIN(1800, "30 minutes");

        public final int seconds;
        public final String label;

        RerollDelay(int seconds, String label) {
            this.seconds = seconds;
            this.label = label;
        }
    }

    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("startreroll.txt");
    private static RerollDelay delay = RerollDelay.ONE_MIN;

    public static void load() {
        try {
            // valueOf needs the exact, case-sensitive constant name after trim, so "five_min" also
            // falls back to ONE_MIN.
            delay = RerollDelay.valueOf(Files.readString(FILE).trim());
        } catch (IOException | IllegalArgumentException e) {
            delay = RerollDelay.ONE_MIN;
        }
    }

    public static RerollDelay getDelay() {
        return delay;
    }

    public static void setDelay(RerollDelay newDelay) {
        delay = newDelay;
        try {
            // createDirectories creates the config folder on the first save.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, newDelay.name());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
