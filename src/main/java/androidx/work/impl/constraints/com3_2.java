/*
 * Zero-argument function that wraps another Function0 and, on invoke, passes it to
 * NetworkRequestConstraintController$track$1.abstract_, returning that result.
 */
package androidx.work.impl.constraints;

import kotlin.jvm.functions.Function0;

public final class com3_2 implements Function0 {
    public final Function0 final_;

    public com3_2(Function0 function0) {
        this.final_ = function0;
    }

    @Override
    public final Object invoke() {
        return NetworkRequestConstraintController$track$1.abstract_(this.final_);
    }
}
