// Stand-in for Forge's MinecraftForge: only its event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final Set<Method> handlers = new HashSet<>();

        public void register(Object target) {
            // Accepts only a Class, unlike Forge, which also registers an object's instance
            // methods.
            for (Method method : ((Class<?>) target).getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)) handlers.add(method);
            }
        }

        public void post(Event event) throws ReflectiveOperationException {
            for (Method method : handlers) {
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
            }
        }
    }
}
