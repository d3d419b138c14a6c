/*
 * Expands run-length encoded rows of 2-bit color indices into an int pixel array, two rows apart.
 * decodeRows reads each run as a nibble code from a DataKey and fills it with the matching entry
 * of the four-entry cellColors table.
 */
package app.decoder;

import bitstream.DataKey;

import android.graphics.Rect;

import java.util.Arrays;

/**
 * Decodes run-length encoded rows of 2-bit color indices into pixel colors.
 */
public final class PaletteRowDecoder {

    public int[] palette;

    public final int[] cellColors;

    public int colorCount;

    public boolean hasTransparency;
    public int transparentIndex;

    public int lastIndex   = -1;
    public int bitsPerRead = -1;

    public boolean  interlaced;
    public Rect     bounds;

    public PaletteRowDecoder() {
        this.cellColors = new int[4];
    }

    public static int withAlpha(int color, int alpha) {
        // Repeats the 4-bit alpha nibble: alpha 8 gives 0x88, and alpha 15 gives 0xFF.
        return (color & 0xFFFFFF) | ((alpha * 0x11) << 24);
    }

    public static int paletteColor(int index, int[] palette) {
        // Out-of-range indices fall back to palette[0], so the palette needs at least one entry.
        if (index >= 0 && index < palette.length) return palette[index];
        return palette[0];
    }

    public void decodeRows(DataKey key, boolean earlyPass,
                           Rect bounds, int[] pixels) {
        final int w   = bounds.width();
        final int h   = bounds.height();
        final int inc = 2;
        // earlyPass starts at row 0, otherwise at row 1; pixels uses a row stride of w.
        int y         = earlyPass ? 0 : 1;
        int outIdx    = y * w;

        while (true) {
            int scanX = 0;
            while (true) {
                // Variable-length code: nibbles are appended until the value reaches the threshold
                int buf     = 0;
                int scanAvl = 1;
                int ci;
                int run;

                while (true) {
                    // The loop ends once the value reaches 4, 16 or 64 after one, two or three
                    // nibbles, or after a fourth nibble. Example: nibbles 1 then 2 give 0x12 = 18,
                    // so index 2 and run 4; a final value below 4 fills the rest of the row.
                    if (buf >= scanAvl || scanAvl > 0x40) {
                        ci  = buf & 3;
                        run = buf < 4 ? w : (buf >> 2);
                        break;
                    }
                    // When input runs out, run 0 fills nothing and ends the row.
                    if (key.bitsAvailable() < 4) {
                        ci  = -1;
                        run = 0;
                        break;
                    }
                    buf     = (buf << 4) | key.readBits(4);
                    scanAvl <<= 2;
                }

                int filled = Math.min(run, w - scanX);
                if (filled > 0) {
                    Arrays.fill(pixels, outIdx, outIdx + filled, cellColors[ci]);
                    scanX  += filled;
                    outIdx += filled;
                }
                if (scanX >= w || run == 0) break;
            }
            if ((y += inc) >= h) break;
            outIdx = y * w;
            key.nextRow();
        }
    }
}
