/*
 * Defers one of two static e2_2 calls that take a target and an AdMetaInfo, so that pair can be
 * handed to an executor or handler as a Runnable.
 */
package app.dispatch2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e2_2;

public final class E2TaskRunnable implements Runnable {
    public final int kind;
    public final e2_2 target;
    public final AdMetaInfo info;

    public E2TaskRunnable(e2_2 source, AdMetaInfo adMetaInfo, int i) {
        this.kind = i;
        this.target = source;
        this.info = adMetaInfo;
    }

    @Override
    public final void run() {
        // Kind 0 calls a; any other kind calls b with the same arguments.
        switch (this.kind) {
            case 0:
                e2_2.a(this.target, this.info);
                return;
            default:
                e2_2.b(this.target, this.info);
                return;
        }
    }
}
