// Stand-in for Fabric Loader's API: only the config folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/** The loader, as mods see it. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path gameDir;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Set by the launcher before any mod loads. */
    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir;
    }

    /** The {@code config} folder in the game directory. */
    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}
