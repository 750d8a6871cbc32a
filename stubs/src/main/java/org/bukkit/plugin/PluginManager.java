// Stand-in for the server API: enables plug-ins and hands events to their listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, JavaPlugin> enabled = new LinkedHashMap<String, JavaPlugin>();

	/**
	 * The plug-in is ignored here, while Bukkit files the listener under it.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public boolean isPluginEnabled(String name) {
		return enabled.containsKey(name);
	}

	public void enablePlugin(String name, JavaPlugin plugin) {
		enabled.put(name, plugin);
		plugin.onEnable();
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : enabled.values()) {
			plugin.onDisable();
		}
		enabled.clear();
	}

	/**
	 * Calls every registered listener's event handler whose one parameter takes this event.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
					// A handler's exception reaches the caller wrapped in
					// InvocationTargetException, where Bukkit logs it and goes on.
					method.invoke(listener, event);
				}
			}
		}
	}
}
