/*
 * Adapts the Moloco bid-token listener to MAX signal collection. The adapter and
 * MaxSignalCollectionListener are kept until the SDK delivers a result. Both are then passed, with
 * the token and any error type, to MolocoMediationAdapter.throw_ in one static call.
 */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;

public final class BidTokenCallback2
        implements MolocoBidTokenListener
{
    /**
     * Both fields are final and set once in the constructor, so each instance stays bound to one
     * adapter and listener pair for its lifetime.
     */
    public final MolocoMediationAdapter adapter;
    public final MaxSignalCollectionListener listener;

    // ---------------------------------------------------------------------------------------------------

    public BidTokenCallback2(MolocoMediationAdapter adapter, MaxSignalCollectionListener listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    // ---------------------------------------------------------------------------------------------------

    @Override
    public final void onBidTokenResult(String bidToken, MolocoAdError.ErrorType error)
    {
        MolocoMediationAdapter.throw_(adapter, listener, bidToken, error);
    }
}
