package io.bidmachine;

/** Stand-in for the BidMachine SDK's initialization callback: told once the SDK is initialized. */
public interface InitializationCallback {
    void onInitialized();
}
