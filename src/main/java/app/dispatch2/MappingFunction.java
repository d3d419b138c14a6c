/*
 * A Function1 that applies one of three static mappings to the stored owner and the argument.
 * Selectors 0 and 1 cast the argument to one type and any other selector casts it to another, so a
 * wrong argument type fails with ClassCastException inside invoke.
 */
package app.dispatch2;

import com.inmobi.media.W;
import com.inmobi.media.c6_2;
import com.inmobi.media.h1_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.l1_2;

import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
    public final int kind;
    public final l1_2 owner;

    public MappingFunction(l1_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return h1_2.a(this.owner, (W) obj);
            case 1:
                return j1_2.a(this.owner, (W) obj);
            default:
                return l1_2.a(this.owner, (c6_2) obj);
        }
    }
}
