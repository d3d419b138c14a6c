package mediautil;

/**
 * Shared media values.
 */
public final class BinarySearch {
    /**
     * Read before the background executor is first made.
     */
    public static int value;
    public static int level;
    public static int state;
    public static int defaultValue;

    private BinarySearch() {
    }

    /**
     * Index of the last element at or below value in a sorted array; 0 when every element is above
     * it, so the result is always a valid index of a non-empty array.
     */
    public static int floorIndex(collection.LongArray array, long value) {
        int low = 0;
        int high = array.size - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array.get(mid) <= value) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return Math.max(found, 0);
    }

    /**
     * Index of the last element below value in a sorted array (at or below it when inclusive); 0
     * when every element is above it, so the result is a valid index of a non-empty array.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (inclusive && array[mid] == value)) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return Math.max(found, 0);
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** An xs:dateTime ("2024-05-01T10:00:00Z", offset or none = UTC) as milliseconds since the epoch. */
    public static long parseDateTime(String value) throws java.io.IOException {
        try {
            java.time.temporal.TemporalAccessor parsed = java.time.format.DateTimeFormatter.ISO_DATE_TIME.parse(value.trim());
            java.time.LocalDateTime local = java.time.LocalDateTime.from(parsed);
            java.time.ZoneOffset offset = parsed.isSupported(java.time.temporal.ChronoField.OFFSET_SECONDS)
                    ? java.time.ZoneOffset.from(parsed) : java.time.ZoneOffset.UTC;
            return local.toInstant(offset).toEpochMilli();
        } catch (RuntimeException e) {
            throw new java.io.IOException("Invalid date/time format: " + value, e);
        }
    }
    /** Microseconds as milliseconds; the unset time (Long.MIN_VALUE + 1) and the end of source (Long.MIN_VALUE) pass unchanged. */
    public static long usToMs(long timeUs) {
        return timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** Milliseconds as microseconds; the unset and end-of-source markers stay as they are. */
    public static long msToUs(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    /** The value kept within [min, max]. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Whether an audio encoding is linear PCM (8, 16, 24 or 32 bit integer, or float). */
    public static boolean isLinearPcm(int encoding) {
        return encoding == android.media.AudioFormat.ENCODING_PCM_8BIT
                || encoding == android.media.AudioFormat.ENCODING_PCM_16BIT
                || encoding == android.media.AudioFormat.ENCODING_PCM_24BIT_PACKED
                || encoding == android.media.AudioFormat.ENCODING_PCM_32BIT
                || encoding == android.media.AudioFormat.ENCODING_PCM_FLOAT;
    }

    /** Runs the task on the handler's thread: at once when already on it, else posted. */
    public static boolean post(android.os.Handler handler, Runnable task) {
        if (handler.getLooper() == android.os.Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }
}
