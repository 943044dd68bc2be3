/*
 * Sets up the plugin when the server enables it. It first migrates config.yml, then loads data.yml
 * into one shared YamlConfiguration. It builds the managers, passing this plugin to each so they
 * can reach shared state through the accessors below. It then registers the listeners, binds one
 * CommandHandler to every listed command and starts the announcer and op-tag tasks. On disable
 * those tasks are stopped and data.yml is written.
 */
package bd.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CorePlugin extends JavaPlugin {
  /**
   * Only these names get the shared handler; a name that getCommand cannot resolve returns null
   * and is skipped below.
   */
  private static final String[] COMMANDS = {"register", "login", "changepassword", "authreset", "coreauth", "spawn", "setspawn",
    "sethome", "home", "delhome", "homes", "warp", "warps", "setwarp", "delwarp", "tpa", "tpahere",
    "tpaccept", "tpdeny", "back", "rtp", "msg", "reply", "ignore", "heal", "feed", "enderchest", "workbench",
    "ping"};

  private File dataFile;
  private YamlConfiguration data;
  private AuthManager auth;
  private TeleportManager tp;
  private IgnoreManager ignores;
  private Announcer announcer;
  private OpTag opTag;

  @Override public void onEnable() {
    // Must run before anything reads getConfig, because migration may rewrite config.yml on disk.
    prepareConfig();
    dataFile = new File(getDataFolder(), "data.yml");
    data = YamlConfiguration.loadConfiguration(dataFile);
    auth = new AuthManager(this);
    tp = new TeleportManager(this);
    ignores = new IgnoreManager(this);
    announcer = new Announcer(this);
    opTag = new OpTag(this);

    Bukkit.getPluginManager().registerEvents(new AuthListener(this), this);
    Bukkit.getPluginManager().registerEvents(tp, this);
    Bukkit.getPluginManager().registerEvents(new AntiCheat(this), this);
    Bukkit.getPluginManager().registerEvents(new CommandBlocker(this), this);
    Bukkit.getPluginManager().registerEvents(new ChatFilter(this), this);
    Bukkit.getPluginManager().registerEvents(opTag, this);

    // One handler instance serves normal command dispatch, tab completion and the preprocess
    // listener.
    CommandHandler handler = new CommandHandler(this);
    Bukkit.getPluginManager().registerEvents(new SecureAuthCommandListener(handler), this);
    for (String name : COMMANDS) {
      PluginCommand command = getCommand(name);
      if (command != null) {
        command.setExecutor(handler);
        command.setTabCompleter(handler);
      }
    }

    announcer.start();
    opTag.start();
  }

  @Override public void onDisable() {
    if (announcer != null) {
      announcer.stop();
    }
    if (opTag != null) {
      opTag.stop();
    }
    save();
  }

  /**
   * Re-reads config.yml and restarts the timed tasks; data.yml is not reloaded from disk here.
   */
  public void reloadAll() {
    reloadConfig();
    ignores.reloadSettings();
    announcer.start();
    opTag.start();
  }

  private void prepareConfig() {
    File configFile = new File(getDataFolder(), "config.yml");
    if (!configFile.exists()) {
      saveDefaultConfig();
      return;
    }

    YamlConfiguration old = YamlConfiguration.loadConfiguration(configFile);
    int oldVersion = old.getInt("config-version", 0);
    // A file without config-version counts as 0, so unversioned configs are migrated; version 6 or
    // newer is left untouched.
    if (oldVersion >= 6) {
      return;
    }

    // Example: old version 3 backs up to config-v3-backup.yml, or to config-v3-backup-<millis>.yml
    // if that name is taken, so an earlier backup is never overwritten.
    File backup = new File(getDataFolder(), "config-v" + oldVersion + "-backup.yml");
    if (backup.exists()) {
      backup = new File(getDataFolder(), "config-v" + oldVersion + "-backup-" + System.currentTimeMillis() + ".yml");
    }
    try {
      Files.copy(configFile.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      getLogger().severe("Could not back up old config.yml: " + e.getMessage());
      // If the backup fails, config.yml is left as it was and no migration happens.
      return;
    }

    // Overwrites config.yml with the bundled default, which reloadConfig then loads.
    saveResource("config.yml", true);
    reloadConfig();
    // Walks every nested path but copies only leaf values, so each old value overrides its default
    // while defaults new to this version stay. Keys found only in the old file are carried over
    // too.
    for (String key : old.getKeys(true)) {
      if (!old.isConfigurationSection(key) && !key.equals("config-version")) {
        getConfig().set(key, old.get(key));
      }
    }
    // Set after the copy loop because that loop skips config-version.
    getConfig().set("config-version", 6);
    saveConfig();
    getLogger().info("Migrated config to v6. Existing settings were preserved; backup: " + backup.getName());
  }

  public YamlConfiguration data() {
    return data;
  }

  public AuthManager auth() {
    return auth;
  }

  public TeleportManager tp() {
    return tp;
  }

  public IgnoreManager ignores() {
    return ignores;
  }

  public NamedTextColor color(String name, NamedTextColor fallback) {
    if (name == null) {
      return fallback;
    }
    // Example: " Red " becomes "red" and maps to RED; an unknown name returns the fallback.
    NamedTextColor color = NamedTextColor.NAMES.value(name.trim().toLowerCase(Locale.ROOT));
    return color == null ? fallback : color;
  }

  public void save() {
    try {
      // Changes made through data() reach disk only when this runs, either from a caller or on
      // disable.
      data.save(dataFile);
    } catch (IOException e) {
      getLogger().severe("Could not save data.yml: " + e.getMessage());
    }
  }

  public void msg(CommandSender sender, String text, NamedTextColor color) {
    sender.sendMessage(Component.text(text, color));
  }

  public void sendWelcome(Player player) {
    // A missing or blank message sends nothing; %player% is replaced with the player's name.
    String welcome = getConfig().getString("welcome-message", "");
    if (welcome != null && !welcome.isBlank()) {
      msg(player, welcome.replace("%player%", player.getName()), NamedTextColor.AQUA);
    }
  }
}
