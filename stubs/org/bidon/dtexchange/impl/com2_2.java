/* Stand-in for a bundled mediation SDK adapter internal (machine-made name); called members only. */
package org.bidon.dtexchange.impl;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

/** The banner view's events for one adapter; no ad is shown here, so none of them arrives. */
public class com2_2 implements InneractiveAdViewEventsListener {
    public final com4_2 adapter;

    public com2_2(com4_2 adapter) {
        this.adapter = adapter;
    }

    public void onAdImpression(InneractiveAdSpot adSpot) {
    }

    public void onAdClicked(InneractiveAdSpot adSpot) {
    }

    public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
    }

    public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
    }

    public void onAdEnteredErrorState(InneractiveAdSpot adSpot, InneractiveUnitController.AdDisplayError error) {
    }

    public void onAdExpanded(InneractiveAdSpot adSpot) {
    }

    public void onAdResized(InneractiveAdSpot adSpot) {
    }

    public void onAdCollapsed(InneractiveAdSpot adSpot) {
    }
}
