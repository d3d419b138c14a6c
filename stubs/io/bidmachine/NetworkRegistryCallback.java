package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's network registry callback: told when a network registration
 * has been handled.
 */
public interface NetworkRegistryCallback {
    void onNetworkRegistered(String name, boolean registered);
}
