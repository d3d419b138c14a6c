/* Stand-in for the Fyber (DT Exchange) SDK: no ad server here; every ad request ends in no fill. */
package com.fyber.inneractive.sdk.external;

/** Shows a spot's ad of one kind (view or full screen). */
public abstract class InneractiveUnitController
{
    /** Why a loaded ad could not be displayed. */
    public enum AdDisplayError
    {
        AD_EXPIRED,
        RENDER_FAILED,
        UNSPECIFIED
    }

    private boolean destroyed;

    public void destroy()
    {
        destroyed = true;
    }

    public boolean isDestroyed()
    {
        return destroyed;
    }
}
