/* Stand-in for the Amazon Publisher Services SDK: hears how a bid request ended. */
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse response);
}
