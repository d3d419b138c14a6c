/*
 * Wraps a mutable double array with value semantics: equality and hash code follow the array
 * contents, and two null arrays compare equal.
 */
package hu.selronia.tibowa.uimanager;

import java.util.Arrays;

public final class TargetingFlags {
    public double[] values;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TargetingFlags.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.values, ((TargetingFlags) obj).values);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }
}
