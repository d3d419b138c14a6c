/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine;

import java.util.concurrent.locks.ReentrantLock;

/** The lock a cache takes while it loads. */
public final class w extends ReentrantLock {
}
