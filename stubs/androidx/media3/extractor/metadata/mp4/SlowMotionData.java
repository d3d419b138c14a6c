/* Stand-in for a bundled Media3 class with a machine-made member (Segment.throws_); called members only. */
package androidx.media3.extractor.metadata.mp4;

public class SlowMotionData {
    public static class Segment {
        public final long startTimeMs;
        public final long endTimeMs;
        public final int speedDivisor;

        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }

        /** Orders segments by start, then end, then speed divisor. */
        public static int throws_(Segment a, Segment b) {
            int c = Long.compare(a.startTimeMs, b.startTimeMs);
            if (c == 0) c = Long.compare(a.endTimeMs, b.endTimeMs);
            return c != 0 ? c : Integer.compare(a.speedDivisor, b.speedDivisor);
        }
    }
}
