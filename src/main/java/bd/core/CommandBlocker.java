/*
 * An event listener with no handler methods whose constructor ignores the plugin.
 */
package bd.core;

public class CommandBlocker implements org.bukkit.event.Listener {
  public CommandBlocker(CorePlugin plugin) {
  }
}
