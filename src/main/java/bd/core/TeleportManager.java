/*
 * An event listener with no handler methods whose constructor ignores the plugin.
 */
package bd.core;

public class TeleportManager implements org.bukkit.event.Listener {
  public TeleportManager(CorePlugin plugin) {
  }
}
