/*
 * Concrete AdCallbackDelegate that only forwards events to its callback.
 */
package app.ads6;

import callbacks.AdCallback;

public final class AdCallbackImpl extends AdCallbackDelegate {
    public AdCallbackImpl(AdCallback adEventListener) {
        super(adEventListener);
    }
}
