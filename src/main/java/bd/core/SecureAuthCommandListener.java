/*
 * Catches /register, /login and /changepassword, including namespaced forms, before normal
 * dispatch. It cancels the event and hands the command line to CommandHandler directly.
 */
package bd.core;

import java.util.Locale;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public final class SecureAuthCommandListener implements Listener {
  private final CommandHandler handler;

  public SecureAuthCommandListener(CommandHandler handler) {
    this.handler = handler;
  }

  /**
   * LOWEST priority runs this before listeners at higher priorities see the event.
   */
  @EventHandler(priority = EventPriority.LOWEST)
  public void onSensitiveCommand(PlayerCommandPreprocessEvent event) {
    String raw = event.getMessage();
    if (raw == null || raw.length() < 2 || raw.charAt(0) != '/') {
      return;
    }

    String line = raw.substring(1).trim();
    if (line.isEmpty()) {
      return;
    }

    // A limit of 2 keeps the whole argument string in one piece.
    String[] parts = line.split("\\s+", 2);
    String commandName = parts[0];
    // Strip a namespace prefix such as "plugin:login"
    int colon = commandName.indexOf(':');
    if (colon >= 0) {
      commandName = commandName.substring(colon + 1);
    }
    commandName = commandName.toLowerCase(Locale.ROOT);

    if (!commandName.equals("register") && !commandName.equals("login") && !commandName.equals("changepassword")) {
      return;
    }

    // Cancelling stops normal dispatch, so the handler call below is the only execution path.
    // Example: "/Plugin:LOGIN abc" becomes "login abc".
    event.setCancelled(true);
    String commandLine = commandName + (parts.length > 1 ? " " + parts[1] : "");
    handler.handleSensitiveAuthCommand(event.getPlayer(), commandLine);
  }
}
