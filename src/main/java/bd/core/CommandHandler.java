/*
 * Runs the plugin's commands.
 */
package bd.core;

import static net.kyori.adventure.text.format.NamedTextColor.*;

import java.util.List;

import org.bukkit.command.*;
import org.bukkit.entity.Player;

/**
 * Operator commands arrive through onCommand, while register, login and changepassword go through
 * handleSensitiveAuthCommand; both read and change AuthManager's stored hashes and its loggedIn
 * set.
 */
public class CommandHandler implements CommandExecutor, TabCompleter {
  private final CorePlugin plugin;

  public CommandHandler(CorePlugin plugin) {
    this.plugin = plugin;
  }

  @Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    String name = command.getName();
    // For authreset, an empty-password probe only tells registered from unregistered, since
    // checkPassword gives null just when no hash is stored; the length test keeps a bare
    // /authreset from reading a missing args[0].
    if (!sender.isOp()) {
      plugin.msg(sender, "No permission.", RED);
    } else if (name.equals("authreset") && (args.length == 0 || plugin.auth().checkPassword(args[0], "") == null)) {
      plugin.msg(sender, "Not registered.", RED);
    } else if (name.equals("authreset")) {
      plugin.auth().setPassword(args[0], null);
      // Logging the player out as well leaves them like a new player, who must register again.
      plugin.auth().loggedIn.remove(args[0]);
      plugin.msg(sender, "Password reset.", GREEN);
    } else if (name.equals("coreauth") && args.length == 1 && args[0].equalsIgnoreCase("reload")) {
      plugin.reloadAll();
      plugin.msg(sender, "Reloaded.", GREEN);
    } else if (name.equals("coreauth")) {
      plugin.msg(sender, "Usage: /coreauth reload", RED);
    }
    // Returning true in every branch, an unmatched name included, keeps the server from printing
    // the command's usage text.
    return true;
  }

  @Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
    return List.of();
  }

  /**
   * args[0] picks the action, and any word other than register or login is handled as a password
   * change; args[1] is the password checked and the last word is the one stored.
   */
  public void handleSensitiveAuthCommand(Player player, String commandLine) {
    String[] args = commandLine.split("\\s+");
    String name = player.getName();
    boolean loggedIn = plugin.auth().loggedIn.contains(name);
    Boolean right = plugin.auth().checkPassword(name, args.length > 1 ? args[1] : "");
    String refusal = switch (args[0]) {
      case "register" -> args.length != 3 || !args[1].equals(args[2]) ? "Usage: /register <password> <password>"
          : right != null ? "Already registered." : null;
      // The null test comes first so unboxing right cannot fail.
      case "login" -> right == null ? "Register first." : loggedIn ? "Already logged in." : right ? null : "Wrong password.";
      default -> !loggedIn ? "Log in first." : args.length != 3 ? "Usage: /changepassword <old> <new>" : right ? null : "Wrong password.";
    };
    if (refusal != null) {
      plugin.msg(player, refusal, RED);
      return;
    }
    // Every accepted action, registering and changing the password included, leaves the player
    // logged in.
    plugin.auth().loggedIn.add(name);
    if (args[0].equals("login")) {
      plugin.msg(player, "Logged in.", GREEN);
      plugin.sendWelcome(player);
    } else {
      plugin.auth().setPassword(name, args[args.length - 1]);
      plugin.msg(player, "Password set.", GREEN);
    }
  }
}
