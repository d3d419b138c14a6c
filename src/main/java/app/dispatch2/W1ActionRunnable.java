/*
 * Defers one of two static W1 calls that take the held target and an AdMetaInfo, to run on
 * whatever executor receives this Runnable.
 */
package app.dispatch2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;

public final class W1ActionRunnable implements Runnable {
    public final int kind;
    public final W1 target;
    public final AdMetaInfo info;

    public W1ActionRunnable(W1 w1, AdMetaInfo adMetaInfo, int i) {
        this.kind = i;
        this.target = w1;
        this.info = adMetaInfo;
    }

    @Override
    public final void run() {
        // Kind 0 calls W1.b; every other kind calls W1.a with the same arguments.
        switch (this.kind) {
            case 0:
                W1.b(this.target, this.info);
                return;
            default:
                W1.a(this.target, this.info);
                return;
        }
    }
}
