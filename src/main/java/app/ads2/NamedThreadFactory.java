/*
 * Creates plain threads named by appending a running number to a fixed prefix; the atomic counter
 * hands concurrent callers distinct numbers.
 */
package app.ads2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that names threads with a prefix and a running number.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        // Numbering starts at 1, so a prefix "ad-" yields "ad-1", then "ad-2".
        this.threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Throws NullPointerException for a null runnable before a number is consumed.
        runnable.getClass();
        int threadId = this.threadCount.getAndIncrement();
        String prefix = this.namePrefix;
        String threadName = prefix + threadId;
        return new Thread(runnable, threadName);
    }
}
