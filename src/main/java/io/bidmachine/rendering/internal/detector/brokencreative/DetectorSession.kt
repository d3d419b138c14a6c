package io.bidmachine.rendering.internal.detector.brokencreative

import io.bidmachine.rendering.internal.controller.ControllerCallback
import ads.model.AdExtras
import ads.model.AnimationTiming
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DetectorSession(
    val kind: Int,
    val placement: String,
    val config: AnimationTiming,
    val controllerRef: ControllerCallback
) {
    var task: BrokenCreativeDetector? = null

    /**
     * The runner is made on first use and serves every schedule and cancel call of this session;
     * its handler thread is the one all sessions share.
     */
    val handlerHolder = lazy(TaskManagerFactory.FACTORY)

    val results = CopyOnWriteArrayList<AdExtras>()

    val started = AtomicBoolean(false)
    val stopped = AtomicBoolean(false)
    val finished = AtomicBoolean(false)

    @Volatile
    var startTime: Long = 0L

    val lock = Any()

    fun unbindTask() {
        synchronized(lock) {
            task?.let { handlerHolder.value.cancel(it, true) }
        }
    }

    /**
     * Any earlier schedule of the task is cancelled before it is queued again after config.delay.
     */
    fun scheduleTask() {
        synchronized(lock) {
            unbindTask()
            if (isActive()) task?.let {
                // Scheduling failures are ignored
                try {
                    handlerHolder.value.schedule(it, config.delay)
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Clearing started makes isActive() false, so later results are ignored.
     */
    fun reset() {
        synchronized(lock) {
            started.set(false)
            unbindTask()
            task = null
        }
    }

    /**
     * True only after start and before either stop or a final result.
     */
    fun isActive(): Boolean = started.get() && !finished.get() && !stopped.get()
}
