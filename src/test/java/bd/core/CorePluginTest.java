/*
 * Drives the plugin through the stand-in host's input lines.
 */
package bd.core;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class CorePluginTest {
  /**
   * Bukkit.start puts the data folder at plugins/<plugin.yml name>, so these paths assume that
   * name is Security.
   */
  static final File FOLDER = new File("plugins/Security");

  /**
   * Each line reads "<player> <action>", and every line's output is gathered in order.
   */
  static List<String> run(String... lines) throws Exception {
    List<String> out = new ArrayList<>();
    for (String line : lines) {
      out.addAll(Bukkit.line(line));
    }
    return out;
  }

  /**
   * Deleting both files before the host starts gives every test a fresh config and no stored
   * passwords.
   */
  @Before public void start() throws Exception {
    new File(FOLDER, "config.yml").delete();
    new File(FOLDER, "data.yml").delete();
    Bukkit.start();
  }

  @Test public void oldConfigIsMigrated() throws Exception {
    // A version-3 config must be upgraded to version 6 in place, keep its other keys and leave a
    // backup, which the delete both checks and removes.
    Files.writeString(new File(FOLDER, "config.yml").toPath(), "config-version: 3\nwelcome-message: Hi\n");
    Bukkit.start();
    assertEquals("config-version: 6\nwelcome-message: Hi\n", Files.readString(new File(FOLDER, "config.yml").toPath()));
    assertTrue(new File(FOLDER, "config-v3-backup.yml").delete());
  }

  @Test public void reloadIsForOperatorsAndStopWritesData() throws Exception {
    // The same command fails before op and succeeds after.
    assertEquals(List.of("[alice] No permission.", "[alice] Reloaded."),
        run("alice join", "alice /coreauth reload", "alice op", "alice /coreauth reload"));
    Bukkit.stop();
    // Deleting data.yml both proves it was written and cleans it up.
    assertTrue(new File(FOLDER, "config.yml").exists() && new File(FOLDER, "data.yml").delete());
  }

  @Test public void loginCommands() throws Exception {
    // Alice is refused before registering and for a mismatched pair, registers pw, fails with old
    // password no, changes to nu; bob resets her only once op, then she registers zq.
    assertEquals(List.of("[alice] Register first.", "[alice] Usage: /register <password> <password>", "[alice] Password set.",
        "[alice] Wrong password.", "[alice] Password set.", "[bob] No permission.", "[bob] Password reset.", "[alice] Password set."),
        run("alice join", "alice /login pw", "alice /register pw px", "alice /register pw pw", "alice /changepassword no nu",
        "alice /changepassword pw nu", "bob join", "bob /authreset alice", "bob op", "bob /authreset alice", "alice /register zq zq"));
    // A restart brings a new plugin with nobody logged in or online, while the hash in data.yml
    // survives.
    Bukkit.start();
    assertEquals(List.of("[alice] Wrong password.", "[alice] Logged in.", "[alice] Welcome, alice!"),
        run("alice join", "alice /login b", "alice /security:LOGIN zq"));
    // Only the salted hash reaches disk, never the plain password.
    assertFalse(Files.readString(new File(FOLDER, "data.yml").toPath()).contains("zq"));
  }
}
