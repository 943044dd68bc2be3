// Paper API stand-in and host: runs plugin.yml's plug-in on input lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
  private static final Map<String, Player> players = new HashMap<>();
  private static PluginManager manager;
  private static JavaPlugin plugin;
  private static List<String> out;

  public static PluginManager getPluginManager() { return manager; }
  public static void stop() { plugin.onDisable(); }
  public static void print(String text) { System.out.println(text); out.add(text); }

  public static void main(String[] args) throws Exception {
    start();
    Scanner in = new Scanner(System.in);
    for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
      line(line);
    }
    stop();
  }

  public static void start() throws Exception {
    manager = new PluginManager();
    players.clear();
    YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
    plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
    plugin.init(new File("plugins", yml.getString("name")), yml.getConfigurationSection("commands").getKeys(false));
    plugin.onEnable();
  }

  public static List<String> line(String line) throws Exception {
    out = new ArrayList<>();
    String name = line.split(" ")[0], what = line.substring(name.length() + 1);
    Player player = players.get(name);
    if (what.equals("join")) {
      players.put(name, new Player(name));
    } else if (player == null) {
      print(name + " is not online.");
    } else if (what.equals("quit")) {
      players.remove(name);
    } else if (what.equals("op")) {
      player.setOp(true);
    } else if (what.startsWith("/") && !manager.callEvent(new PlayerCommandPreprocessEvent(player, what))) {
      String[] words = what.substring(1).split(" ");
      PluginCommand command = plugin.getCommand(words[0]);
      if (command == null) {
        print("[" + name + "] Unknown command.");
      } else {
        // The executor's boolean result is ignored and no command permission is checked, whereas
        // Bukkit shows the usage text on false and tests the permission first.
        command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
      }
    }
    return out;
  }
}
