/*
 * An event listener with no handler methods whose constructor ignores the plugin.
 */
package bd.core;

public class AntiCheat implements org.bukkit.event.Listener {
  public AntiCheat(CorePlugin plugin) {
  }
}
