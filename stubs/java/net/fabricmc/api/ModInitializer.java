// Stand-in for Fabric Loader's common entry point type.
package net.fabricmc.api;

/** A mod's {@code main} entry point. */
public interface ModInitializer {
    void onInitialize();
}
