// Stand-in for Minecraft's key binding.
package net.minecraft;

/** A key binding that counts the presses queued since they were last read. */
public class class_304 {
    /** GLFW code of the key; the stand-in client routes presses by it. */
    public final int keyCode;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** Holds the key down, queueing one press, or lets it go. */
    public void setPressed(boolean down) {
        if (down) timesPressed++;
        pressed = down;
    }

    /** Is the key held? */
    public boolean method_1434() {
        return pressed;
    }

    /** True once for each press queued since the last call. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
