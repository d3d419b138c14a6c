package io.bidmachine;

/** Stand-in for the BidMachine SDK's mediation network start callback. */
public interface NetworkInitializationCallback {
    void onSuccess();

    void onFail(String message);
}
