// Stand-in for Bukkit's SimplePluginManager: finds @EventHandler methods and calls them in priority order.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import java.util.logging.Level;

import org.bukkit.event.*;

public class SimplePluginManager implements PluginManager {
    private record Handler(Listener listener, Method method, EventHandler info, Plugin plugin) {}

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only the listener class's own methods; Bukkit also takes inherited public ones.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info != null && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method, info, plugin));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.info.priority()));
    }

    public void callEvent(Event event) {
        for (Handler handler : List.copyOf(handlers)) {
            // Handlers of disabled plugins still run; Bukkit skips a plugin that is not enabled.
            if (!handler.method.getParameterTypes()[0].isInstance(event)
                    || handler.info.ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                handler.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), e.getCause());
            }
        }
    }
}
