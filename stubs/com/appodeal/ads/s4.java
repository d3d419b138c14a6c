/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * The video mute setting: super_ mutes a full-screen video while the ringer is silent; throw_ keeps the
 * music volume from before it was muted. */
package com.appodeal.ads;

public final class s4 {
    private s4() {
    }

    public static boolean super_;
    public static int throw_;
}
