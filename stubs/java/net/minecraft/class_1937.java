// Stand-in for Minecraft's world.
package net.minecraft;

/** A world; client tells whether it is the client's copy. */
public record class_1937(boolean client) {
    public boolean method_8608() {
        return client;
    }
}
