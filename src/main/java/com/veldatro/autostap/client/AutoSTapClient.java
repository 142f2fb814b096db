package com.veldatro.autostap.client;

import com.veldatro.autostap.AutoSTap;
import com.veldatro.autostap.config.STapConfig;

import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side controller for Auto S-tap.
 *
 * <p>Holds the toggle key bind and the active per-tick plan. The plan is a small
 * array of step codes consumed one entry per client tick and applied to the
 * player's movement input via {@link #consumeStep()} from
 * {@code KeyboardInputMixin}.</p>
 */
public class AutoSTapClient implements ClientModInitializer {
    private static class_304 toggleKey;
    private static boolean enabled;

    /** Move forward as usual. */
    public static final int STEP_NORMAL = 0;
    /** Release forward for one tick. */
    public static final int STEP_RELEASE = 1;
    /** Move backward instead of forward. */
    public static final int STEP_BACK = 2;

    /**
     * An empty plan means idle. consumeStep returns STEP_NORMAL once planIndex reaches
     * plan.length, so assigning a fresh empty array stops any stroke in progress.
     */
    private static int[] plan = new int[0];
    private static int planIndex = 0;

    @Override
    public void onInitializeClient() {
        enabled = STapConfig.get().enabledOnStart;

        toggleKey = KeyBindingHelper.registerKeyBinding(KeyBindingCompat.create(
                "key.autostap.toggle",
                GLFW.GLFW_KEY_J,
                "category.autostap.general",
                class_2960.method_60655(AutoSTap.MOD_ID, "general")));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop repeats while the key reports a press, so every queued press flips the
            // toggle once. An even number of presses in one tick leaves it unchanged.
            while (toggleKey.method_1436()) {
                enabled = !enabled;
                // Abort any in-flight plan.
                plan = new int[0];
                if (client.field_1724 != null) {
                    class_2561 msg = class_2561.method_43470("Auto S-tap: ")
                            .method_10852(enabled
                                    ? class_2561.method_43470("ON").method_27692(class_124.field_1060)
                                    : class_2561.method_43470("OFF").method_27692(class_124.field_1061));
                    client.field_1724.method_7353(msg, true);
                }
            }
        });

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Every branch returns the same class_1269 value, so this callback only schedules a
            // plan and never changes how the attack itself is handled.
            if (!world.method_8608() || !enabled) return class_1269.field_5811;
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || player != client.field_1724) return class_1269.field_5811;
            if (client.field_1755 != null) return class_1269.field_5811;
            if (!(entity instanceof class_1309)) return class_1269.field_5811;

            STapConfig cfg = STapConfig.get();
            if (cfg.playersOnly && !(entity instanceof class_1657)) return class_1269.field_5811;
            if (cfg.onlyWhenMovingForward && !client.field_1690.field_1894.method_1434()) return class_1269.field_5811;

            // Without the sprint key held (and the option on), the back stroke is
            // followed by one normal tick and one released tick; otherwise it is
            // just the back stroke.
            if (!client.field_1690.field_1867.method_1434() && cfg.doubleTapWhenNoSprintKey) {
                // With tapTicks = 2 this builds [BACK, BACK, NORMAL, RELEASE]. The other branch
                // builds [BACK, BACK]. tapTicks is clamped to 1..10 on load, so neither array is
                // empty.
                plan = new int[cfg.tapTicks + 2];
                Arrays.fill(plan, 0, cfg.tapTicks, STEP_BACK);
                plan[cfg.tapTicks] = STEP_NORMAL;
                plan[cfg.tapTicks + 1] = STEP_RELEASE;
            } else {
                plan = new int[cfg.tapTicks];
                Arrays.fill(plan, STEP_BACK);
            }
            // A new hit replaces any unfinished plan and restarts it from its first step.
            planIndex = 0;
            return class_1269.field_5811;
        });
    }

    /** Consumes one step of the active plan, defaulting to "normal" when idle. */
    public static int consumeStep() {
        // While disabled, leftover plan entries are ignored. Toggling also discards them.
        if (!enabled || planIndex >= plan.length) return STEP_NORMAL;
        return plan[planIndex++];
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
