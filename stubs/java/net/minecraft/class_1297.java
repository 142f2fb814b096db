// Stand-in for Minecraft's entity.
package net.minecraft;

/** Any entity, such as a dropped item. */
public class class_1297 {}
