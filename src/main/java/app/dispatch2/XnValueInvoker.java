/*
 * Defers one of two static Xn reads on a held target as a Function0: kind 0 returns the result of
 * Xn.a, and every other kind returns the result of Xn.b.
 */
package app.dispatch2;

import com.inmobi.media.Xn;

import kotlin.jvm.functions.Function0;

public final class XnValueInvoker implements Function0 {
    public final int kind;
    public final Xn target;

    public XnValueInvoker(Xn xn, int i) {
        this.kind = i;
        this.target = xn;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Xn.a(this.target);
            default:
                return Xn.b(this.target);
        }
    }
}
