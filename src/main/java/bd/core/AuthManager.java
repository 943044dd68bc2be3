/*
 * Password hashes and who has logged in.
 */
package bd.core;

public class AuthManager {
  public AuthManager(CorePlugin plugin) {
  }
}
