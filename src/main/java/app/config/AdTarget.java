/*
 * Enumerates the three ad targets a setting may name: BidMachine, Network, All.
 */
package app.config;

public enum AdTarget {
    BidMachine,
    Network,
    All
}
