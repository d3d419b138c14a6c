/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine.util.taskmanager.coroutine;

/** The SDK's shared background task runner that requests are handed; the tree calls no member of it. */
public final class com3_2 {
}
