/*
 * Runs as each detect task completes: a non-null result is collected, the task is removed from
 * pendingTasks, and the removal that empties it passes all results to the handler unless finished
 * is set.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import ads.model.FilterSettings

class DetectorTaskCompletion(private val detector: BrokenCreativeDetector) :
    (BrokenCreativeDetectTask, FilterSettings?) -> Unit {

    override fun invoke(task: BrokenCreativeDetectTask, result: FilterSettings?) {
        result?.let { detector.result.add(it) }
        val tasks = detector.pendingTasks
        val isLast = synchronized(tasks) {
            tasks.remove(task)
            tasks.isEmpty()
        }
        if (isLast && !detector.finished.get()) {
            detector.handler.invoke(detector.result)
        }
    }
}
