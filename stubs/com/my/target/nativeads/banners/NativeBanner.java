/* Stand-in for a class of the myTarget SDK (the SDK is not in the app); called members only. */
package com.my.target.nativeads.banners;

public class NativeBanner {
}
