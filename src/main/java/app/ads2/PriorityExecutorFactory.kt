/*
 * Builds a fixed pool of four threads that takes queued tasks in priority order rather than
 * arrival order, with all threads started up front.
 */
package app.ads2

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object PriorityExecutorFactory : () -> ThreadPoolExecutor {

    override fun invoke(): ThreadPoolExecutor {
        // The priority queue is unbounded. Because the core and maximum sizes are equal, the
        // 10-second keep-alive never removes core threads.
        val priorityThreadPool = ThreadPoolExecutor(
            4,
            4,
            10,
            TimeUnit.SECONDS,
            PriorityBlockingQueue()
        )
        priorityThreadPool.prestartAllCoreThreads()
        return priorityThreadPool
    }
}
