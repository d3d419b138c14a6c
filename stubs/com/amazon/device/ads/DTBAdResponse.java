/* Stand-in for the Amazon Publisher Services SDK: a bid answer (the stand-in request never makes one). */
package com.amazon.device.ads;

public class DTBAdResponse {
    public String bidInfo;
}
