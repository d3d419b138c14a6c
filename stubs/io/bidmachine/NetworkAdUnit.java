package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's network ad unit: one mediation network's unit taking part in
 * an auction. Callers only hold it and use it as a key, so it carries nothing of its own.
 */
public final class NetworkAdUnit {
}
