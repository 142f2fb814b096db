// Stand-in for Minecraft's entity hit result, only a parameter type here.
package net.minecraft;

/** Where a ray met an entity. */
public class class_3966 {}
