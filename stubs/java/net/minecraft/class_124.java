// Stand-in for Minecraft's text formatting: the two colours used.
package net.minecraft;

/** A text colour. */
public enum class_124 {
    field_1060("green"), field_1061("red");

    final String colourName;

    class_124(String colourName) {
        this.colourName = colourName;
    }
}
