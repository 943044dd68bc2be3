/*
 * An event listener with no handler methods whose constructor ignores the plugin.
 */
package bd.core;

public class ChatFilter implements org.bukkit.event.Listener {
  public ChatFilter(CorePlugin plugin) {
  }
}
