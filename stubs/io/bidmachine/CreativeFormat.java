package io.bidmachine;

/** Stand-in for the BidMachine SDK's creative format: what kind of creative a bid carries. */
public enum CreativeFormat {
    Banner,
    Video,
    Native
}
