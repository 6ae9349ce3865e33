// Stand-in (see README).
package org.bukkit.plugin;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

public class PluginManager {

	private final List<Consumer<Event>> handlers = new ArrayList<>();

	// Each @EventHandler method is called for every event of its parameter's type.
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods count; Bukkit also registers non-public handlers among the class's
		// declared methods.
		for(Method m : listener.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(event -> {
					if(m.getParameterTypes()[0].isInstance(event)) {
						try {
							m.invoke(listener, event);
						}catch(ReflectiveOperationException ex) {
							ex.printStackTrace();
						}
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		for(Consumer<Event> handler : handlers) {
			handler.accept(event);
		}
	}
}
