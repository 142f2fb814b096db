package com.veldatro.autostap.mixin;

import com.veldatro.autostap.client.AutoSTapClient;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Overrides the player's keyboard-driven movement input for the duration of an
 * S-tap stroke. The plan used by {@link AutoSTapClient} is one code per tick:
 * {@link AutoSTapClient#STEP_NORMAL}, {@link AutoSTapClient#STEP_RELEASE}
 * (lift forward for one tick) or {@link AutoSTapClient#STEP_BACK} (full back).
 */
@Mixin(class_743.class)
public abstract class KeyboardInputMixin extends class_744 {
    /**
     * Injected at the tail, so this replacement is the input left after the original tick body has
     * run.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void autostap$override(CallbackInfo ci) {
        // Exactly one step is consumed per input tick, even when field_54155 is null below, so the
        // plan keeps advancing.
        int step = AutoSTapClient.consumeStep();
        if (step == AutoSTapClient.STEP_NORMAL) return;

        class_10185 cur = this.field_54155;
        if (cur == null) return;

        // Forward is always released; back is pressed on a back step or when
        // the player already holds it.
        boolean back = step == AutoSTapClient.STEP_BACK || cur.comp_3160();
        this.field_54155 = new class_10185(
                false,
                back,
                cur.comp_3161(),
                cur.comp_3162(),
                cur.comp_3163(),
                cur.comp_3164(),
                cur.comp_3165()
        );
        // The second component becomes -1 on back and 0 otherwise, matching the replaced flags.
        // The first component is kept.
        this.field_55868 = new class_241(this.field_55868.field_1343, back ? -1.0F : 0.0F);
    }
}
