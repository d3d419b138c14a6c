/* Stand-in for an AppLovin SDK minified view helper: private__2 sets whether its view shows. */
package com.applovin.impl;

public final class l4 {
    public boolean shown;

    public static void private__2(l4 helper, boolean shown) {
        helper.shown = shown;
    }
}
