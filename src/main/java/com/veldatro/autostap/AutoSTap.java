package com.veldatro.autostap;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Auto S-tap / "W-tap" mod (Fabric).
 *
 * <p>All gameplay logic lives on the client (see {@code AutoSTapClient}); the
 * common entry point only logs that the mod is present.</p>
 */
public class AutoSTap implements ModInitializer {
    /**
     * MOD_ID is used both as the logger name and as the namespace of the client key category
     * identifier.
     */
    public static final String MOD_ID = "autostap";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Auto S-tap initialized.");
    }
}
