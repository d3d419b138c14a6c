/* Stand-in for a myTarget SDK loader (the SDK is not served); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.my.target.nativeads;

import com.my.target.l;
import com.my.target.m_2;
import com.my.target.o7;

public class NativeBannerAdLoader {
    public static void throws_(NativeBannerAdLoader loader, l sdk, o7 result, m_2 error) {
    }
}
