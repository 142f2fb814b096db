// Stand-in for Minecraft's input utilities: only the key type.
package net.minecraft;

/** Input helpers. */
public final class class_3675 {
    /** Input type; {@code field_1668} is a keyboard key. */
    public enum class_307 { field_1668 }
}
