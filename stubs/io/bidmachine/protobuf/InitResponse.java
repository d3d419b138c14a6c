package io.bidmachine.protobuf;

/** Stand-in for the BidMachine SDK's wire message: the SDK start answer (never received here). */
public final class InitResponse {
}
