package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's PluginManager: the loaded plug-ins by name, and the listeners' handlers, called in the
 * order they were registered. A handler that throws is reported and the others still run. Not the real thing.
 */
public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<>();

	public void addPlugin(JavaPlugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	public <T extends Event> T callEvent(T event) {
		for (SimpleEntry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().report("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ handler.getKey().getClass().getSimpleName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}
}
