// Paper API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  private final List<Listener> listeners = new ArrayList<>();

  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

  public void callEvent(Event event) throws ReflectiveOperationException {
    for (EventPriority priority : EventPriority.values()) {
      for (Listener listener : listeners) {
        for (Method method : listener.getClass().getMethods()) {
          EventHandler handler = method.getAnnotation(EventHandler.class);
          if (handler != null && handler.priority() == priority && method.getParameterTypes()[0] == event.getClass()) {
            method.invoke(listener, event);
          }
        }
      }
    }
  }
}
