/* Stand-in for a bundled Appodeal IAB adapter internal (machine-made name); called members only. */
package com.appodeal.ads.adapters.iab.unified;

/** Hears where the full-screen video player stopped (default_: position in ms, and whether it played to the end). */
public interface com7 {
    void default_(int position, boolean completed);
}
