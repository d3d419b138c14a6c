/*
 * Mutable holder for an image's size, kind, transparency flag and pixel bytes; all fields are
 * public, and the getters return them as stored, including the pixel array itself.
 */
package watchface;

import android.util.Size;

public class ImageData {
  public Size size;
  public int kind;
  public boolean transparent;
  public byte[] pixels;

  public ImageData() {
  }

  public ImageData(int kind) {
    // An empty image: size 0 by 0 and null pixels.
    this(new Size(0, 0), kind, null);
  }

  public ImageData(Size size, int kind, byte[] pixels) {
    this.transparent = false;
    this.size = size;
    this.kind = kind;
    this.pixels = pixels;
  }

  public final int getKind() {
    return this.kind;
  }

  public final Size getSize() {
    return this.size;
  }


  public final boolean isTransparent() {
    return this.transparent;
  }

  public final byte[] getPixels() {
    return this.pixels;
  }
}
