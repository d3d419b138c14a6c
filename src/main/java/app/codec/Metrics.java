/*
 * Immutable group of six integer dimensions, stored exactly as passed.
 */
package app.codec;

public final class Metrics {
  public final int width;
  public final int height;
  public final int depth;
  public final int stride;
  public final int offsetX;
  public final int offsetY;

  public Metrics(int width, int height, int depth, int stride, int offsetX, int offsetY) {
    this.width = width;
    this.height = height;
    this.depth = depth;
    // No check relates stride to width or depth, so callers must pass consistent values.
    this.stride = stride;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
}
