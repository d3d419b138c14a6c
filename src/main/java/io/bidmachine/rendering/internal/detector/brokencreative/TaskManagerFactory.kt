package io.bidmachine.rendering.internal.detector.brokencreative

import android.os.Handler
import app.dispatch2.LayoutInflaters
import handler.HandlerTaskRunner

class TaskManagerFactory : () -> HandlerTaskRunner {
    override fun invoke(): HandlerTaskRunner {
        // All calls share one handler thread, and the returned runner queues tasks on its
        // looper.
        return HandlerTaskRunner(
            sharedHandler
        )
    }

    companion object {
        private val sharedHandler: Handler by lazy {
            Handler(
                LayoutInflaters.newHandlerThread("BrokenCreativeDetectorTaskManager").looper
            )
        }

        @JvmField
        val FACTORY = TaskManagerFactory()
    }
}
