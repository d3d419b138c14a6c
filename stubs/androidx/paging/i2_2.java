/* Stand-in for a bundled library internal (machine-made name); called members only.
   It holds the one int setting its callers build it with, and compares by that value. */
package androidx.paging;

public final class i2_2 {
    public final int value;

    public i2_2(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof i2_2 && ((i2_2) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "i2_2(" + value + ")";
    }
}
