package watchface;

/**
 * 16-bit 5-6-5 RGB pixels, in big-endian or little-endian byte order.
 */
public enum PixelFormat {
  RGB565_BE,
  RGB565_LE;
}
