// Stand-in for Minecraft's hand.
package net.minecraft;

/** A hand; {@code field_5808} is the main hand. */
public enum class_1268 { field_5808 }
