/*
 * Password hashes and who has logged in.
 */
package bd.core;

import java.security.MessageDigest;
import java.util.*;

public class AuthManager {
  /**
   * Holds the names now logged in, in memory only, so each new AuthManager starts with nobody
   * logged in; CommandHandler adds and removes names here directly.
   */
  final Set<String> loggedIn = new HashSet<>();
  private final CorePlugin plugin;

  public AuthManager(CorePlugin plugin) {
    this.plugin = plugin;
  }

  public void setPassword(String name, String password) {
    // A fresh random UUID salts each hash, stored as salt:hex; a null password stores null, which
    // clears the entry so checkPassword then returns null.
    plugin.data().set("auth." + name, password == null ? null : hash(UUID.randomUUID().toString(), password));
    plugin.save();
  }

  // Null when the name is not registered.
  public Boolean checkPassword(String name, String password) {
    String stored = plugin.data().getString("auth." + name);
    // The salt is the text before the first colon, which works because a UUID contains none.
    return stored == null ? null : stored.equals(hash(stored.split(":")[0], password));
  }

  private static String hash(String salt, String password) {
    try {
      return salt + ":" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes("UTF-8")));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
