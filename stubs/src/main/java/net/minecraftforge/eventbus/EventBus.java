// Stand-in for Forge's EventBus, the one implementation of IEventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {

    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /**
     * Forge reads the listener's event type from the lambda; here the event is offered to it, and a listener
     * whose parameter can't take the event fails its cast before its body runs, at this frame, and is passed over.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                ((Consumer<Event>) listener).accept(event);
            } catch (ClassCastException e) {
                if (!e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw e;
            }
        });
    }

    @Override
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<?> type = method.getParameterTypes()[0];
            listeners.add(event -> {
                if (!type.isInstance(event)) return;
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    public void post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
