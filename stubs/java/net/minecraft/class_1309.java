// Stand-in for Minecraft's living entity.
package net.minecraft;

/** A living entity, such as a mob. */
public class class_1309 extends class_1297 {}
