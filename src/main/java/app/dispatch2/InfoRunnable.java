/*
 * Runs a call on na_2 that carries the ad meta info captured at construction. Kind 0 calls na_2.a
 * and any other kind calls na_2.b, both with the target and that info.
 */
package app.dispatch2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.na_2;

public final class InfoRunnable implements Runnable {
    public final AdMetaInfo info;
    public final int kind;
    public final na_2 target;

    public InfoRunnable(na_2 target, AdMetaInfo adMetaInfo, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                na_2.a(this.target, this.info);
                return;
            default:
                na_2.b(this.target, this.info);
                return;
        }
    }
}
