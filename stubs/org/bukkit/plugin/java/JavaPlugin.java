// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private File folder;
  private YamlConfiguration config;

  public void init(File folder, Set<String> names) { this.folder = folder; names.forEach(name -> commands.put(name, new PluginCommand(name))); }
  public void onEnable() { }
  public void onDisable() { }
  public File getDataFolder() { return folder; }
  public Logger getLogger() { return Logger.getLogger(folder.getName()); }
  public PluginCommand getCommand(String name) { return commands.get(name); }
  /**
   * Loads config.yml without the jar's config.yml as defaults, which Bukkit applies.
   */
  public YamlConfiguration getConfig() { return config == null ? config = YamlConfiguration.loadConfiguration(new File(folder, "config.yml")) : config; }
  public void reloadConfig() { config = null; }
  public void saveDefaultConfig() { saveResource("config.yml", false); }

  public void saveConfig() {
    try {
      getConfig().save(new File(folder, "config.yml"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void saveResource(String name, boolean replace) {
    File file = new File(folder, name);
    folder.mkdirs();
    try {
      if (replace || !file.exists()) {
        Files.copy(getClass().getResourceAsStream("/" + name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
