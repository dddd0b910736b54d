// Stand-in for Forge's event bus: not Forge's code. Posting an event calls each subscriber whose parameter type the event is.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Method> subscribers = new ArrayList<>();

	/** Registers the static @SubscribeEvent methods of the class. */
	public void register(Class<?> type) {
		// Forge also requires that parameter to be an Event type.
		for (Method method : type.getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1)
				subscribers.add(method);
	}

	public void post(Event event) {
		// Called in registration order; Forge also sorts by EventPriority.
		for (Method subscriber : subscribers) {
			if (!subscriber.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				subscriber.invoke(null, event);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
