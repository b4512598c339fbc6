// Stand-in for the host class net.minecraftforge.eventbus.EventBus: a plain event bus (annotated methods and typed lambdas, dispatch by instanceof).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** genericFilter: the type argument a generic event must fit, or null. */
    private record Listener(Class<?> type, Class<?> genericFilter, Consumer<Event> call) {
        boolean accepts(Event event) {
            if (!type.isInstance(event)) return false;
            return genericFilter == null || !(event instanceof GenericEvent<?> g)
                    || genericFilter.isAssignableFrom(g.getGenericType());
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventBus() {
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = isClass ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
            methods.addAll(Arrays.asList(c.getDeclaredMethods()));
        }
        // Listeners run in method-name order; this bus has no priorities or cancellation, both of
        // which Forge's bus honors.
        methods.sort(Comparator.comparing(Method::getName));
        for (Method m : methods) {
            // Skips methods whose static-ness does not fit the target, where Forge throws
            // IllegalArgumentException for them.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
            }
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(params[0], genericFilter(m.getGenericParameterTypes()[0]), event -> invoke(m, receiver, event)));
        }
    }

    private static Class<?> genericFilter(Type param) {
        if (param instanceof ParameterizedType p && p.getRawType() instanceof Class<?> raw && GenericEvent.class.isAssignableFrom(raw)) {
            Type arg = p.getActualTypeArguments()[0];
            if (arg instanceof Class<?> c) return c;
            if (arg instanceof ParameterizedType pa && pa.getRawType() instanceof Class<?> c) return c;
        }
        return null;
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends Event> void addListener(Consumer<E> listener) {
        Class<?> type = TypeResolver.resolveRawArguments(Consumer.class, listener.getClass())[0];
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Cannot tell the event type of listener " + listener);
        }
        listeners.add(new Listener(type, null, event -> ((Consumer<Event>) listener).accept(event)));
    }

    @Override
    public void post(Event event) {
        for (Listener l : listeners) {
            if (l.accepts(event)) l.call().accept(event);
        }
    }
}
