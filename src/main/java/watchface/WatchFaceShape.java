/*
 * Enumerates three watch face shape constants: round, square and rectangle.
 */
package watchface;

public enum WatchFaceShape {
  round,
  square,
  rectangle;
}
