/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads;

/** The location the app set by hand (throw_ latitude, while_ longitude; null while unset). */
public final class h2_2 {
    private static final h2_2 INSTANCE = new h2_2();
    public Float throw_;
    public Float while_;

    public static h2_2 throws_() {
        return INSTANCE;
    }
}
