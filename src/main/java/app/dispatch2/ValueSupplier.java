/*
 * A Function0 that returns the result of one of three static methods applied to the stored owner.
 * Selectors 0 and 1 pick their own method and any other selector picks the third; nothing is
 * cached between calls.
 */
package app.dispatch2;

import com.inmobi.media.l1_2;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public final l1_2 owner;

    public ValueSupplier(l1_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return l1_2.d(this.owner);
            case 1:
                return l1_2.e(this.owner);
            default:
                return l1_2.a(this.owner);
        }
    }
}
