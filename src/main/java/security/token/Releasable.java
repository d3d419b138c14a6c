/*
 * Guard flag for a resource that can be released: checkNotReleased returns while released is false
 * and calls MultiHandler.failIllegalState once the flag is set.
 */
package security.token;

import app.callbacks2.MultiHandler;

public final class Releasable {

    public volatile boolean released;

    public final void checkNotReleased() {
        if (!released) {
            return;
        }
        MultiHandler.failIllegalState("Already released");
    }

}
