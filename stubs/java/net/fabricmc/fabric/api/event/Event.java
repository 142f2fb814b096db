// Stand-in for Fabric API's event type.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Listeners called in the order they registered, through one invoker. */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** An event whose invoker the factory builds over the live listener list. */
    public Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls every listener; the game fires the event through it. */
    public T invoker() {
        return invoker;
    }
}
