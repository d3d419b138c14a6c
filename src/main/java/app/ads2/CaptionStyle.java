/*
 * Two caption styles, TEXT then ARC, with ordinals 0 and 1.
 */
package app.ads2;

public enum CaptionStyle {
  TEXT,
  ARC;
}
