/*
 * A Runnable that captures seven arguments at construction and, when run, passes them unchanged to
 * one static method of the owner's class. The fields, the constructor and the call all use the
 * same order (owner, data, first, index, second, ratio, flag), so a new parameter has to be added
 * to all three together.
 */
package app.dispatch2;

import com.inmobi.media.ab_2;
import com.inmobi.media.xa_2;

public final class ParamRunnable implements Runnable {

    public final int index;
    public final float ratio;
    public final boolean flag;
    public final ab_2 data;

    public final String first;

    public final String second;

    public final xa_2 owner;

    public ParamRunnable(xa_2 owner, ab_2 data, String first, int index, String second, float ratio, boolean flag) {
        this.owner = owner;
        this.data = data;
        this.first = first;
        this.index = index;
        this.second = second;
        this.ratio = ratio;
        this.flag = flag;
    }

    public final void run() {
        xa_2 owner = this.owner;
        ab_2 data = this.data;
        String first = this.first;
        int index = this.index;
        String second = this.second;
        float ratio = this.ratio;
        boolean flag = this.flag;
        xa_2.a(owner, data, first, index, second, ratio, flag);
    }
}
