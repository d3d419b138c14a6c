package io.bidmachine;

/** Stand-in for the BidMachine SDK's callback that waits for a network adapter to start. */
public interface InternalNetworkInitializationCallback {
    void onSuccess(NetworkAdapter adapter);

    void onFail(NetworkAdapter adapter, String message);
}
