// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: plain listener list in registration order.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(Class<?> type, Consumer<Event> call) {}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	private final Set<Object> registered = ConcurrentHashMap.newKeySet();

	@Override
	public void register(Object target) {
		if (!registered.add(target)) return;
		boolean isClass = target instanceof Class<?>;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
			if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event parameter");
			m.setAccessible(true);
			Object receiver = isClass ? null : target;
			listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, receiver, e)));
		}
	}

	private static void invoke(Method m, Object receiver, Event e) {
		try {
			m.invoke(receiver, e);
		} catch (InvocationTargetException ex) {
			Throwable c = ex.getCause();
			if (c instanceof RuntimeException r) throw r;
			if (c instanceof Error err) throw err;
			throw new RuntimeException(c);
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
		listeners.add(new Listener(eventType, e -> listener.accept((T) e)));
	}

	@Override
	public boolean post(Event event) {
		// Every matching listener runs in registration order, even after one cancels the event,
		// whereas Forge orders listeners by priority and skips later ones once the event is
		// canceled unless they receive canceled events.
		for (Listener l : listeners)
			if (l.type().isInstance(event)) l.call().accept(event);
		return event.isCanceled();
	}
}
