/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class j7 {
    public static void a(String url, com.my.target.nativeads.banners.NativeBanner banner, Context context) {
    }

    public static void a(String url, com.my.target.nativeads.banners.NativePromoBanner banner, Context context) {
    }
}
