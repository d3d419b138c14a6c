package io.bidmachine.util.taskmanager.coroutine

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Stand-in for the rendering SDK's coroutine task manager: each task runs as a coroutine of its scope
 * and can be cancelled by the task it was started for.
 */
class CoroutineTaskManager(private val scope: CoroutineScope) {

    constructor(context: CoroutineContext) : this(CoroutineScope(context))

    private val jobs = ConcurrentHashMap<Runnable, Job>()

    /** Starts the task; false when the scope is no longer active, so the task never runs. */
    fun extends_(task: Runnable): Boolean {
        if (!scope.isActive) {
            return false
        }
        val job = scope.launch { task.run() }
        jobs[task] = job
        job.invokeOnCompletion { jobs.remove(task, job) }
        return true
    }

    /** Cancels the task's coroutine if it has not ended (a coroutine can't be interrupted mid-run). */
    fun cancelTask(task: Runnable, mayInterrupt: Boolean) {
        jobs.remove(task)?.cancel()
    }
}
