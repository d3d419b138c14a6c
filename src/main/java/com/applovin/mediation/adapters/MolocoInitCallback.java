/*
 * Relays the Moloco SDK initialization result to a MAX completion listener. The adapter and
 * OnCompletionListener captured at construction are handed, with the received MolocoInitStatus, to
 * the static MolocoMediationAdapter.super_, so status handling happens there rather than in this
 * listener.
 */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

public final class MolocoInitCallback
        implements MolocoInitializationListener
{
    public final MolocoMediationAdapter adapter;
    public final MaxAdapter.OnCompletionListener listener;

    // ---------------------------------------------------------------------------------------------------

    public MolocoInitCallback(MolocoMediationAdapter adapter, MaxAdapter.OnCompletionListener listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    // ---------------------------------------------------------------------------------------------------

    @Override
    public final void onMolocoInitializationStatus(final MolocoInitStatus molocoInitStatus)
    {
        MolocoMediationAdapter.super_(adapter, listener, molocoInitStatus);
    }
}
