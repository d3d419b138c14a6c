/*
 * Immutable value holding three numbers copied from an o_2, compared field by field so two
 * instances built from matching values are equal and hash alike.
 */
package androidx.media3.exoplayer;

import com.google.common.base.Objects;

public final class p_2 {
    public final long throws_;
    public final float default_;
    public final long extends_;

    public p_2(o_2 timingInfo) {
        this.throws_ = timingInfo.throws_;
        this.default_ = timingInfo.default_;
        this.extends_ = timingInfo.extends_;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof p_2)) return false;
        p_2 that = (p_2) o;
        // The float is compared with ==, so an instance holding NaN equals only itself, through
        // the identity check above.
        return this.throws_ == that.throws_ && this.default_ == that.default_ && this.extends_ == that.extends_;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Long.valueOf(this.throws_), Float.valueOf(this.default_), Long.valueOf(this.extends_));
    }
}
