/*
 * Function object that captures a z0_2 value and a nul value. On invoke it passes them, together
 * with the received ConstraintsState, to NetworkRequestConstraintController$track$1.continue_ and
 * returns that result.
 */
package androidx.work.impl.constraints;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.nul;
import kotlinx.coroutines.z0_2;

public final class com2_2 implements Function1 {
    public final z0_2 final_;
    public final nul b;

    public com2_2(z0_2 coroutine, nul channel) {
        this.final_ = coroutine;
        this.b = channel;
    }

    @Override
    public final Object invoke(Object  obj) {
        // The argument must be a ConstraintsState; any other type throws ClassCastException.
        return NetworkRequestConstraintController$track$1.continue_(this.final_, this.b, (ConstraintsState) obj);
    }
}
