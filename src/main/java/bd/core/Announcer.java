/*
 * The constructor ignores the plugin, and start and stop have empty bodies.
 */
package bd.core;

public class Announcer {
  public Announcer(CorePlugin plugin) {
  }

  public void start() {
  }

  public void stop() {
  }
}
