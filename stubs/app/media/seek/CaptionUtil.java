/* Stand-in for Media3's caption SEI reader (CeaUtil): hands each SEI payload of a buffer to the outputs. */
package app.media.seek;

import mediautil.FlagRecord;

public final class CaptionUtil {
    private CaptionUtil() {
    }

    public static void consume(long timeUs, FlagRecord buffer, TrackOutput[] outputs) {
        while (buffer.limit - buffer.position > 1) {
            int type = readSize(buffer);
            int size = readSize(buffer);
            int end = Math.min(buffer.position + size, buffer.limit);
            if (type == 4 && size >= 0) {
                int length = end - buffer.position;
                for (TrackOutput output : outputs) {
                    output.sampleData(buffer.data, buffer.position, length);
                    output.sampleMetadata(timeUs, 1, length);
                }
            }
            buffer.position = end;
        }
    }

    // SEI sizes: a run of 0xFF bytes, each adding 255, then the last byte.
    private static int readSize(FlagRecord buffer) {
        int value = 0;
        while (buffer.position < buffer.limit) {
            int b = buffer.data[buffer.position++] & 0xFF;
            value += b;
            if (b != 0xFF) {
                break;
            }
        }
        return value;
    }
}
