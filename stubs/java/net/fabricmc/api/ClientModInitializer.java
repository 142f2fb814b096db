// Stand-in for Fabric Loader's client entry point type.
package net.fabricmc.api;

/** A mod's {@code client} entry point, called after the main ones. */
public interface ClientModInitializer {
    void onInitializeClient();
}
