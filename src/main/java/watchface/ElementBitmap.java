/*
 * ImageData that also records the TextElement it belongs to and a rotation value.
 */
package watchface;

import android.util.Size;

public final class ElementBitmap extends ImageData {
  public int rotation;
  public final TextElement element;

  /**
   * Assigns the inherited fields directly, so transparent and kind come from the caller instead of
   * the superclass defaults.
   */
  public ElementBitmap(TextElement element, Size size, boolean transparent, int kind, byte[] pixels) {
    this.size = size;
    this.transparent = transparent;
    this.kind = kind;
    this.pixels = pixels;
    this.element = element;
  }

  public ElementBitmap(TextElement element, Size size, byte[] pixels) {
    // The superclass constructor sets kind to 1 and transparent to false.
    super(size, 1, pixels);

    this.element = element;
  }

  /**
   * Returns rotation, not a value held in a separate format field.
   */
  public final int getFormat() {
    return this.rotation;
  }

  public final TextElement getElement() {
    return this.element;
  }
}
