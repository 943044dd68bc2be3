// Paper API stand-in: YAML handed on to the yamlconfiguration package.
package org.bukkit.configuration.file;

import java.io.File;
import org.bspfsystems.yamlconfiguration.configuration.InvalidConfigurationException;
import org.bspfsystems.yamlconfiguration.file.FileConfiguration;

public class YamlConfiguration extends FileConfiguration {
  /**
   * Swallows every load failure, malformed YAML included, without logging, whereas Bukkit logs the
   * error.
   */
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    try {
      config.load(file);
    } catch (Exception e) {
      // A missing file loads empty.
    }
    return config;
  }

  @Override public String saveToString() {
    var yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
    getValues(false).forEach(yaml::set);
    return yaml.saveToString();
  }

  @Override public void loadFromString(String text) throws InvalidConfigurationException {
    var yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
    yaml.loadFromString(text);
    yaml.getValues(false).forEach(this::set);
  }
}
