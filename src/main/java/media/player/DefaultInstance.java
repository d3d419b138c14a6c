/*
 * One shared instance through DEFAULT; it holds no state and reset() does nothing.
 */
package media.player;

public final class DefaultInstance {

  public static final DefaultInstance DEFAULT = new DefaultInstance();

  public void reset() {
  }
}
