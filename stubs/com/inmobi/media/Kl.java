/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package com.inmobi.media;

import org.xmlpull.v1.XmlPullParser;

public class Kl {
    /** The values the SDK would parse: the SDK is not in the app, so they refuse. */
    public static Object a(XmlPullParser parser, Kl owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object b(XmlPullParser parser, Kl owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object c(XmlPullParser parser, Kl owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object d(XmlPullParser parser, Kl owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object e(XmlPullParser parser, Kl owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object f(XmlPullParser parser, Kl owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object g(XmlPullParser parser, Kl owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object h(XmlPullParser parser, Kl owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
