// Stand-in for Minecraft's chat text, kept as the string it shows.
package net.minecraft;

/** A text; each coloured part shows its colour first, as in {@code Auto S-tap: [green]ON}. */
public class class_2561 {
    private String shown;

    private class_2561(String literal) {
        shown = literal;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public class_2561 method_10852(class_2561 sibling) {
        shown += sibling;
        return this;
    }

    public class_2561 method_27692(class_124 formatting) {
        shown = "[" + formatting.colourName + "]" + shown;
        return this;
    }

    @Override
    public String toString() {
        return shown;
    }
}
