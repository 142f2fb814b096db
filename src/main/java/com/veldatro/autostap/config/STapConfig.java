package com.veldatro.autostap.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * JSON-persisted configuration for Auto S-tap. Stored at
 * {@code config/autostap.json}; missing or corrupt files fall back to defaults.
 */
public final class STapConfig {
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("autostap.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Game ticks spent on the S stroke (clamped to 1..10). */
    public int tapTicks = 2;

    /** Only tap the S key when the player is already walking forward. */
    public boolean onlyWhenMovingForward = true;

    /** Skip non-player entities (zombies, mobs, etc.). */
    public boolean playersOnly = false;

    /**
     * When the player isn't holding the sprint key, follow the S stroke with
     * one normal tick and one tick with forward released.
     */
    public boolean doubleTapWhenNoSprintKey = true;

    /** Mod enabled on client start? */
    public boolean enabledOnStart = true;

    private static STapConfig instance;

    public static STapConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    /**
     * Every load writes the file back. A missing or unreadable file is therefore replaced by
     * defaults, and an out-of-range tapTicks is stored clamped.
     */
    private static STapConfig load() {
        STapConfig cfg = null;
        if (Files.exists(PATH)) {
            try (Reader r = Files.newBufferedReader(PATH)) {
                // Gson returns null for an empty file. That case and any parse or read error all
                // fall through to a default instance.
                cfg = GSON.fromJson(r, STapConfig.class);
            } catch (IOException | RuntimeException ignored) {
                // fall back to defaults below
            }
        }
        if (cfg == null) cfg = new STapConfig();
        // Clamping turns 0 into 1 and 25 into 10. This keeps plan arrays non-empty and at most 12
        // entries long.
        cfg.tapTicks = Math.max(1, Math.min(10, cfg.tapTicks));
        cfg.save();
        return cfg;
    }

    public void save() {
        try {
            Files.createDirectories(PATH.getParent());
            try (Writer w = Files.newBufferedWriter(PATH)) {
                GSON.toJson(this, w);
            }
        } catch (IOException ignored) {
            // write failures are ignored
        }
    }
}
