/*
 * The no-arg constructor sets sentinels: Long.MIN_VALUE + 1 for both longs and -Float.MAX_VALUE
 * for the float. The int constructor leaves every field zero.
 */
package androidx.media3.exoplayer;

public final class o_2 {
    public long throws_;
    public float default_;
    public long extends_;

    public o_2() {
        this.throws_ = -9223372036854775807L;
        this.default_ = -3.4028235E38f;
        this.extends_ = -9223372036854775807L;
    }

    public o_2(int kind) {
    }
}
