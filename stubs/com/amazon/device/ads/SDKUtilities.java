/* Stand-in for the Amazon Publisher Services SDK: reads a bid answer's bid info. */
package com.amazon.device.ads;

public final class SDKUtilities {
    private SDKUtilities() {
    }

    /** The bid info a response carries (the stand-in request never makes one, so none is known). */
    public static String getBidInfo(DTBAdResponse response) {
        return response == null ? null : response.bidInfo;
    }
}
