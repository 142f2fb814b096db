// Stand-in for Minecraft's action result: only pass.
package net.minecraft;

/** Outcome of an interaction; {@code field_5811} passes it on. */
public enum class_1269 { field_5811 }
