// Stand-in for Minecraft's keyboard input; the mod's mixin targets tick().
package net.minecraft;

/** Movement input read from the options' keys. */
public class class_743 extends class_744 {
    private final class_315 options;

    public class_743(class_315 options) {
        this.options = options;
    }

    /** Reads the forward, back and sprint keys into this tick's input. */
    public void tick() {
        boolean forward = options.field_1894.method_1434();
        boolean back = options.field_1881.method_1434();
        field_54155 = new class_10185(forward, back, false, false, false, false, options.field_1867.method_1434());
        field_55868 = new class_241(0, (forward ? 1 : 0) - (back ? 1 : 0));
    }
}
