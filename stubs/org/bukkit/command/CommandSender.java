// Paper API stand-in.
package org.bukkit.command;

import net.kyori.adventure.text.*;
import org.bukkit.Bukkit;

public class CommandSender {
  private final String name;
  private boolean op;

  public CommandSender(String name) { this.name = name; }
  public String getName() { return name; }
  public boolean isOp() { return op; }
  public void setOp(boolean op) { this.op = op; }
  /**
   * Prints only the plain text content and drops colour; a non-text component throws
   * ClassCastException.
   */
  public void sendMessage(Component message) { Bukkit.print("[" + name + "] " + ((TextComponent) message).content()); }
}
