package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's hardware info store: the owner that token and GL helpers keep
 * a reference to. The tree calls none of its members.
 */
public class HardwareInfoStorage {
}
