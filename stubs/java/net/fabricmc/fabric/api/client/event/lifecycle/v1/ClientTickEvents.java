// Stand-in for Fabric API's client tick events: only the end of the tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Client tick events. */
public final class ClientTickEvents {
    /** Fired at the end of each client tick. */
    public static final Event<EndTick> END_CLIENT_TICK =
            new Event<>(listeners -> client -> listeners.forEach(l -> l.onEndTick(client)));

    /** Listener of END_CLIENT_TICK. */
    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
