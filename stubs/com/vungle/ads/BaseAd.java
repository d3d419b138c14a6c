/* Stand-in for the Vungle (Liftoff) ads SDK: the SDK is not here, so no ad loads and none of its errors is raised. */
package com.vungle.ads;

/** An ad of the SDK, which its listener's events name. */
public abstract class BaseAd {
    /** The listener for this ad's events; the SDK is absent, so none is ever called. */
    public abstract void setAdListener(Object listener);
}
