// Stand-in for Minecraft's screen.
package net.minecraft;

/** An open menu or other screen. */
public class class_437 {}
