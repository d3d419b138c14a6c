/*
 * Defers a single xa_2.a call that takes the target, two strings, a float and a flag, all captured
 * at construction so a later run uses exactly those values.
 */
package app.dispatch2;

import com.inmobi.media.xa_2;

public final class XaFloatTaskRunnable implements Runnable {
    public final xa_2 target;
    public final String first;
    public final String second;
    public final float amount;
    public final boolean flag;

    public XaFloatTaskRunnable(xa_2 source, String str, String str2, float f, boolean z) {
        this.target = source;
        this.first = str;
        this.second = str2;
        this.amount = f;
        this.flag = z;
    }

    @Override
    public final void run() {
        xa_2.a(this.target, this.first, this.second, this.amount, this.flag);
    }
}
