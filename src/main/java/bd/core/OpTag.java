/*
 * An event listener with no handler methods; the constructor, start and stop are empty.
 */
package bd.core;

public class OpTag implements org.bukkit.event.Listener {
  public OpTag(CorePlugin plugin) {
  }

  public void start() {
  }

  public void stop() {
  }
}
