/*
 * Function0 whose invoke returns, unchanged, the result of la.a applied to the stored target and
 * short value.
 */
package app.dispatch2;

import com.inmobi.media.la;

import kotlin.jvm.functions.Function0;

public final class ShortValueFunction implements Function0 {
    public final la target;
    public final short value;

    public ShortValueFunction(la target, short value) {
        this.target = target;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return la.a(this.target, this.value);
    }
}
