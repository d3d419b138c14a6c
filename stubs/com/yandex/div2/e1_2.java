/* Stand-in for a minified library class that the ad framework's click-preference enum builds once as its parser; nothing reads it.
 * The ad framework (app.ads2) also hands one to a JS bridge listener's attachListener as the load-result event: built bare,
 * or, by app.ads2.NotStartedSessionAction, about one ad, which it keeps. */
package com.yandex.div2;

public final class e1_2 {
    /** The ad the event is about, or null. */
    public final Object ad;

    public e1_2() {
        this(null);
    }

    public e1_2(Object ad) {
        this.ad = ad;
    }
}
