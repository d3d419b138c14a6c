/* Stand-in for the Amazon APS SDK's registration state: the app key it was started with (none here). */
package com.amazon.device.ads;

public final class AdRegistration {
    public String appKey;
}
