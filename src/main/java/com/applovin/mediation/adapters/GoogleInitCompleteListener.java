/*
 * Bridges the Google Mobile Ads initialization callback to a MAX completion listener. The adapter
 * and OnCompletionListener are stored at construction. When initialization finishes, both are
 * handed with the InitializationStatus to the static GoogleMediationAdapter.default_, which
 * receives the adapter as an explicit argument.
 */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class GoogleInitCompleteListener
        implements OnInitializationCompleteListener
{
    public final GoogleMediationAdapter adapter;
    public final MaxAdapter.OnCompletionListener listener;

    // ---------------------------------------------------------------------------------------------------

    public GoogleInitCompleteListener(GoogleMediationAdapter adapter, MaxAdapter.OnCompletionListener listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    // ---------------------------------------------------------------------------------------------------


    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus)
    {
        // The status is passed through unchanged with no checks here, so a null status reaches
        // default_ as is.
        GoogleMediationAdapter.default_(adapter, listener, initializationStatus);
    }
}
