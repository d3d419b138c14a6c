/* Stand-in for a bundled BidMachine internal (machine-made name: a native ad's media data, the class that
 * app.ad.video.NativeAdVideoCheck extends); called members only. */
package io.bidmachine.nativead;

/** A native ad's media: the two video sources a subclass checks (h, i); none is set, so it has no video. */
public class lpt6 {
    public String h;
    public String i;

    public boolean hasVideo() {
        return false;
    }
}
