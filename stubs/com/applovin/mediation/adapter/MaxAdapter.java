/* Stand-in for the AppLovin MAX adapter interface (the SDK is not in the app); called members only. */
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    /** The listener an adapter's start-up reports to. */
    interface OnCompletionListener {
    }
}
