package io.bidmachine.protobuf;

/** Stand-in for the BidMachine SDK's wire enum: whether an ad response may be cached. */
public enum AdCacheControl {
    AD_CACHE_CONTROL_UNSPECIFIED,
    AD_CACHE_CONTROL_ENABLED,
    AD_CACHE_CONTROL_DISABLED,
    UNRECOGNIZED
}
