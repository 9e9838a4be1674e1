// Stand-in for the loader's class of this name: calls each @SubscribeEvent method whose parameter the event is.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

public class EventBus {
    private final List<Handler> handlers = new ArrayList<>();

    private static class Handler {
        final Object target;
        final Method method;

        Handler(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    /** A class registers its static handlers, an object its non-static ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                handlers.add(new Handler(isClass ? null : target, method));
            }
        }
    }

    /** A registry event reaches only the handlers of that registry's type. */
    public void post(Object event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            // A handler with no parameters fails here at post; Forge rejects it at register.
            if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
            if (event instanceof RegistryEvent.Register) {
                ParameterizedType parameter = (ParameterizedType) handler.method.getGenericParameterTypes()[0];
                if (parameter.getActualTypeArguments()[0] != ((RegistryEvent.Register<?>) event).getType()) continue;
            }
            try {
                handler.method.invoke(handler.target, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }
}
