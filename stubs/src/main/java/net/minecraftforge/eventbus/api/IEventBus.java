// Stand-in for Forge's IEventBus: listeners in, events out.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    <T extends Event> void addListener(Consumer<T> listener);

    /** Registers the class's static methods marked with SubscribeEvent. */
    void register(Class<?> subscriber);

    /** Calls each listener whose parameter takes the event. */
    void post(Event event);
}
