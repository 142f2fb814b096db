// Stand-in for Minecraft's player.
package net.minecraft;

/** A player. */
public class class_1657 extends class_1309 {
    /** Shows a message to this player, on the action bar when overlay is true. */
    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().out.println((overlay ? "action bar: " : "chat: ") + message);
    }
}
