// Paper API stand-in: a player, with the ping the host gives it.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
  public double health = 20;
  public int foodLevel = 20, ping;
  public Inventory open;

  public Player(String name) { super(name); }
  public void setHealth(double health) { this.health = health; }
  public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
  public int getPing() { return ping; }
  public Inventory getEnderChest() { return new Inventory("Ender Chest"); }
  public void openInventory(Inventory inventory) { open = inventory; Bukkit.print("[" + getName() + "] opens " + inventory.title()); }
  public void openWorkbench(Location location, boolean force) { openInventory(new Inventory("Workbench")); }
}
