// Stand-in for the Minecraft client, driven by typed commands in place of a window (see the README).
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

import org.lwjgl.glfw.GLFW;

/** The running client. */
public class class_310 {
    private static class_310 instance;

    /** The local player, the open screen or null, and the options. */
    public class_1657 field_1724 = new class_1657();
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    private final class_743 input = new class_743(field_1690);
    final PrintStream out;
    private int ticks;

    private class_310(PrintStream out) {
        this.out = out;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Starts a client and runs one command a line until the input ends. */
    public static void run(BufferedReader in, PrintStream out) throws IOException {
        class_310 client = new class_310(out);
        for (String line; (line = in.readLine()) != null; ) {
            if (!client.command(line.trim() + " ")) {
                client.out.println("usage: press|release KEY, attack player|mob|item, screen open|close, tick [N]");
            }
        }
    }

    private boolean command(String line) {
        String arg = line.substring(line.indexOf(' ') + 1).trim();
        if (line.matches("(press|release) ([a-zA-Z]|ctrl) ")) {
            // GLFW codes of the letters A to Z are their upper-case characters.
            int code = arg.equals("ctrl") ? GLFW.GLFW_KEY_LEFT_CONTROL : Character.toUpperCase(arg.charAt(0));
            for (class_304 key : field_1690.allKeys) {
                if (key.keyCode == code) key.setPressed(line.startsWith("press"));
            }
        } else if (line.matches("attack (player|mob|item) ")) {
            class_1297 target = arg.equals("player") ? new class_1657()
                    : arg.equals("mob") ? new class_1309() : new class_1297();
            out.println(line + "-> " + AttackEntityCallback.EVENT.invoker()
                    .interact(field_1724, new class_1937(true), class_1268.field_5808, target, null));
        } else if (line.matches("screen (open|close) ")) {
            field_1755 = arg.equals("open") ? new class_437() : null;
        } else if (line.matches("tick (\\d{1,5} )?")) {
            for (int n = arg.isEmpty() ? 1 : Integer.parseInt(arg); n > 0; n--) tick();
        } else {
            return false;
        }
        return true;
    }

    private void tick() {
        input.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        class_10185 keys = input.field_54155;
        out.println("tick " + ++ticks + ": forward=" + keys.comp_3159() + " back=" + keys.comp_3160()
                + " sprint=" + keys.comp_3165() + " movement=" + input.field_55868);
    }
}
