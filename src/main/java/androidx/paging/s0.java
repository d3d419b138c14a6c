/*
 * Routes a d4 event into the wrapped z1_2's state under a lock. a4_2 events become the recorded
 * latest state, and the prepend and append holders take the event when z_2.throws_ accepts it.
 */
package androidx.paging;

import app.media.ViewModelProviderImpl;

public final class s0 {
    public final z1_2 throws_;

    public s0(z1_2 throws_) {
        this.throws_ = throws_;
    }

    public final void throws_(d4 event) {
        androidx.compose.ui.semantics.com7 cc = this.throws_.super_;
        cc.getClass();
        ViewModelProviderImpl impl = (ViewModelProviderImpl) cc.final_;
        a4_2 stateEvent;
        if (event instanceof a4_2) {
            stateEvent = (a4_2) event;
        } else {
            stateEvent = null;
        }
        synchronized (impl.e) {
            if (stateEvent != null) {
                impl.d = stateEvent;
            }
            k_2 prepend = (k_2) impl.b;
            k_2 append = (k_2) impl.c;
            prepend.getClass();
            append.getClass();
            // Each holder is tested against its own stored event, so one event may update both,
            // one or neither.
            if (z_2.throws_(event, (d4) prepend.b, h0_2.PREPEND)) {
                prepend.public__2(event);
            }
            if (z_2.throws_(event, (d4) append.b, h0_2.APPEND)) {
                append.public__2(event);
            }
        }
    }
}
