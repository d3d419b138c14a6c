/*
 * Mutable holder of one untyped object in a public field, null until set.
 */
package media.player;

public final class MediaSourceHolder {

  public Object holder;

  public MediaSourceHolder() {
  }
}
