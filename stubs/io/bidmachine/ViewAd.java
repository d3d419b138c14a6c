package io.bidmachine;

/** Stand-in for the BidMachine SDK's view ad (banner); the SDK's ads never fill here. */
public interface ViewAd {
}
