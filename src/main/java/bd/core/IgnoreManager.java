/*
 * The constructor ignores the plugin and reloadSettings has an empty body.
 */
package bd.core;

public class IgnoreManager {
  public IgnoreManager(CorePlugin plugin) {
  }

  public void reloadSettings() {
  }
}
