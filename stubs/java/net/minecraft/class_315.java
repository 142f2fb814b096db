// Stand-in for Minecraft's game options: the key bindings.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

import org.lwjgl.glfw.GLFW;

/** The client's key bindings: W forward, S back, left Control sprint, then the mods' keys. */
public class class_315 {
    public final class_304 field_1894 = key(GLFW.GLFW_KEY_W);
    public final class_304 field_1881 = key(GLFW.GLFW_KEY_S);
    public final class_304 field_1867 = key(GLFW.GLFW_KEY_LEFT_CONTROL);
    public final List<class_304> allKeys =
            Stream.concat(Stream.of(field_1894, field_1881, field_1867), KeyBindingHelper.REGISTERED.stream()).toList();

    private static class_304 key(int code) {
        return new class_304("key", class_3675.class_307.field_1668, code, "key.categories.movement");
    }
}
