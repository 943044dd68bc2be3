/*
 * Runs the plugin's commands.
 */
package bd.core;

import static net.kyori.adventure.text.format.NamedTextColor.*;

import java.util.List;

import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor, TabCompleter {
  private final CorePlugin plugin;

  public CommandHandler(CorePlugin plugin) {
    this.plugin = plugin;
  }

  @Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    String name = command.getName();
    if (name.equals("coreauth") && !sender.isOp()) {
      plugin.msg(sender, "No permission.", RED);
    } else if (name.equals("coreauth") && args.length == 1 && args[0].equalsIgnoreCase("reload")) {
      plugin.reloadAll();
      plugin.msg(sender, "Reloaded.", GREEN);
    } else if (name.equals("coreauth")) {
      plugin.msg(sender, "Usage: /coreauth reload", RED);
    }
    return true;
  }

  @Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
    return List.of();
  }

  public void handleSensitiveAuthCommand(Player player, String commandLine) {
  }
}
