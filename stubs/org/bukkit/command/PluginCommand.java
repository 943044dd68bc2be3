// Paper API stand-in.
package org.bukkit.command;

public class PluginCommand extends Command {
  private CommandExecutor executor;

  public PluginCommand(String name) { super(name); }
  public CommandExecutor getExecutor() { return executor; }
  public void setExecutor(CommandExecutor executor) { this.executor = executor; }
  /**
   * Discards the completer, whereas Bukkit stores it.
   */
  public void setTabCompleter(TabCompleter completer) { }
}
