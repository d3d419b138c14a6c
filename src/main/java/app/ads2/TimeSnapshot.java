/*
 * Immutable record of three long clock readings, currentTimeMillis, nanoTime and uptimeMillis,
 * with value equality over all three.
 */
package app.ads2;

public final class TimeSnapshot {
    public final long currentTimeMillis;
    public final long nanoTime;
    public final long uptimeMillis;

    public TimeSnapshot(long currentTimeMillis, long nanoTime, long uptimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        this.nanoTime = nanoTime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSnapshot)) {
            return false;
        }

        TimeSnapshot castOther = (TimeSnapshot) other;
        if (this.currentTimeMillis != castOther.currentTimeMillis) {
            return false;
        }
        if (this.nanoTime != castOther.nanoTime) {
            return false;
        }
        if (this.uptimeMillis != castOther.uptimeMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits, as Long.hashCode does,
        // then combined with 31. For example, currentTimeMillis 1 with the other two 0 gives 31 *
        // 31 = 961.
        int result = (int) (currentTimeMillis ^ (currentTimeMillis >>> 32));
        result = 31 * result + (int) (nanoTime ^ (nanoTime >>> 32));
        result = 31 * result + (int) (uptimeMillis ^ (uptimeMillis >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // The text label is TimeSourceBodyFields, not the class name, so printed values show that
        // prefix.
        return ("TimeSourceBodyFields(currentTimeMillis=" + currentTimeMillis
                + ", nanoTime=" + nanoTime
                + ", uptimeMillis=" + uptimeMillis
                + ")");
    }
}
