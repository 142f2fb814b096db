// Stand-in for Minecraft's 2-D vector.
package net.minecraft;

/** Sideways (x) and forward (y) movement. */
public class class_241 {
    public final float field_1343;
    public final float field_1342;

    public class_241(float x, float y) {
        field_1343 = x;
        field_1342 = y;
    }

    @Override
    public String toString() {
        return "(" + field_1343 + ", " + field_1342 + ")";
    }
}
