/*
 * Base for the ad contexts; AdRequestLoader.requestAd stores the caller's callback in callback.
 */
package scar.ads;

import app.adapter3.MultiRoleAdapter;

public abstract class AdCallbackHolder {
    public MultiRoleAdapter callback;
}
