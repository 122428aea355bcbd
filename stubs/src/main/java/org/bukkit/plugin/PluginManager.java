// Stand-in for the Bukkit server API: registers listeners and calls their handlers with each event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<Listener, List<Method>> handlers = new LinkedHashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        List<Method> methods = new ArrayList<>();
        // Public methods only; Bukkit also takes non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                methods.add(method);
            }
        }
        handlers.put(listener, methods);
    }

    /** Calls each handler that takes this event; one that fails is reported and the others still run. */
    public void callEvent(Object event) {
        handlers.forEach((listener, methods) -> {
            for (Method method : methods) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method + ": " + e.getCause());
                    }
                }
            }
        });
    }
}
