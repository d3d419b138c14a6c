package io.bidmachine.protobuf;

/**
 * Stand-in for the BidMachine SDK's wire enum: the creative loading method a bid asks for. The
 * order is the wire order (the code switches on the ordinals of Stream and PartialLoad).
 */
public enum CreativeLoadingMethod {
    FullLoad,
    Stream,
    PartialLoad
}
