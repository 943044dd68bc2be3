// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * A class built from a name here, while in Bukkit Player is an interface.
 */
public class Player extends CommandSender {
  public Player(String name) { super(name); }
}
