/*
 * Relays a network adapter's initialization result to a NetworkInitializer that is held only
 * weakly, so once the initializer is collected both callbacks do nothing. On success, it
 * dispatches an event through HttpFacade under the initializer's tag. It then finishes the
 * header-bidding initialize tracking event for a HeaderBiddingAdapter or clears that event for any
 * other adapter, and removes the initializer from NetworkInitializer.activeInitializers. On
 * failure, it forwards the message to onInitFailed.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import app.config.HttpFacade;
import ads.tracking.ErrorDetails;
import ads.tracking.TrackingSink;

import java.lang.ref.WeakReference;

public final class NetworkInitCallback implements InternalNetworkInitializationCallback {

    public final WeakReference<NetworkInitializer> listenerRef;

    public NetworkInitCallback(NetworkInitializer listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onSuccess(@NonNull NetworkAdapter adapter) {
        NetworkInitializer listener = this.listenerRef.get();
        if (listener != null) {
            String tag = listener.tag;
            HttpFacade.dispatch(tag, new EventCallback(adapter, 4));
            TrackingSink trackingSink = listener.trackingSink;
            if (adapter instanceof HeaderBiddingAdapter) {
                ErrorDetails details = new ErrorDetails();
                details.tag = tag;
                trackingSink.eventFinish(TrackEventType.HeaderBiddingNetworkInitialize, null, details, null);
            } else {
                trackingSink.clearEvent(TrackEventType.HeaderBiddingNetworkInitialize);
            }
            NetworkInitializer.activeInitializers.remove(listener);
        }
    }

    @Override
    public void onFail(@NonNull NetworkAdapter adapter, @NonNull String message) {
        NetworkInitializer listener = this.listenerRef.get();
        if (listener != null) {
            listener.onInitFailed(message);
        }
    }
}
