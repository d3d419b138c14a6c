package io.bidmachine.util;

/**
 * Stand-in for the BidMachine SDK's internal task interface (not in the tree): a task that can be
 * marked finished, or runnable again.
 */
public interface Com1_2 {
    void throws_(boolean finished);
}
