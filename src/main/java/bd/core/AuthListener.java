/*
 * An event listener with no handler methods whose constructor ignores the plugin.
 */
package bd.core;

public class AuthListener implements org.bukkit.event.Listener {
  public AuthListener(CorePlugin plugin) {
  }
}
