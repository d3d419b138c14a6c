/*
 * Adapts a call on mh_2 to kotlin's Function1. For kind 0 the argument is cast to hh_2, and for
 * any other kind it is cast to Zg, so an argument of the wrong class throws ClassCastException.
 */
package app.dispatch2;

import com.inmobi.media.Zg;
import com.inmobi.media.hh_2;
import com.inmobi.media.mh_2;

import kotlin.jvm.functions.Function1;

public final class ArgBoundFunction implements Function1 {
    public final mh_2 target;
    public final int kind;

    public ArgBoundFunction(mh_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return mh_2.a(this.target, (hh_2) obj);
            default:
                return mh_2.a(this.target, (Zg) obj);
        }
    }
}
