/* Stand-in for a class of the Vungle SDK (the SDK is not in the app); called members only.
 * A banner that never loads: it keeps the listener it is given and has nothing to finish. */
package com.vungle.ads;

public class BannerAd {
    public Object listener;

    public void setAdListener(Object listener) {
        this.listener = listener;
    }

    public void finishAd() {
    }
}
