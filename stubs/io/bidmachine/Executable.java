package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's one-argument action: run once for each callback of an ad's
 * process.
 */
public interface Executable {
    void execute(Object param);
}
