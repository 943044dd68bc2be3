// Paper API stand-in: YAML handed on to the yamlconfiguration package.
package org.bukkit.configuration.file;

import java.io.File;
import org.bspfsystems.yamlconfiguration.configuration.*;
import org.bspfsystems.yamlconfiguration.file.FileConfiguration;

public class YamlConfiguration extends FileConfiguration {
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    try {
      config.load(file);
    } catch (Exception e) {
      // A missing file loads empty.
    }
    return config;
  }

  @Override public String saveToString() { return copy(this, new org.bspfsystems.yamlconfiguration.file.YamlConfiguration()).saveToString(); }

  @Override public void loadFromString(String text) throws InvalidConfigurationException {
    var yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
    yaml.loadFromString(text);
    copy(yaml, this);
  }

  private static <T extends MemorySection> T copy(MemorySection from, T to) {
    from.getValues(true).forEach((key, value) -> {
      if (!(value instanceof ConfigurationSection)) {
        to.set(key, value);
      }
    });
    return to;
  }
}
