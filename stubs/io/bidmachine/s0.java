package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's full-screen ad callback, merged under this name: what the ad's
 * holder hears when the ad loaded (extends_), played to its end (default_) and was closed (throws_).
 */
public abstract class s0 {
    public abstract void extends_();

    public abstract void default_();

    public abstract void throws_();
}
