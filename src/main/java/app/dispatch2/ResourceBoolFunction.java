/*
 * Acts as a one-argument Kotlin function. Kind 0 delegates to xa_2.a with the stored flag and a
 * gi_2 argument; the other kinds ignore their Resources argument and return the stored flag boxed
 * as a Boolean.
 */
package app.dispatch2;

import android.content.res.Resources;

import com.inmobi.media.gi_2;
import com.inmobi.media.xa_2;

import kotlin.jvm.functions.Function1;

public final class ResourceBoolFunction implements Function1 {
    public final int kind;
    public final boolean value;

    public ResourceBoolFunction(boolean z, int i) {
        this.kind = i;
        this.value = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean value = this.value;
        // Kind 0 casts the argument to gi_2; kind 1 and every other kind return the same boxed
        // flag, so a true flag yields true whatever the resources hold.
        switch (kind) {
            case 0:
                return xa_2.a(value, (gi_2) obj);
            case 1:
                // The cast still throws ClassCastException for a non-Resources argument, although
                // the local is not used afterwards.
                Resources resources = (Resources) obj;
                return Boolean.valueOf(value);
            default:
                Resources resources2 = (Resources) obj;
                return Boolean.valueOf(value);
        }
    }
}
