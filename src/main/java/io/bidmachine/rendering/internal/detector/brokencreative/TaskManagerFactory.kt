package io.bidmachine.rendering.internal.detector.brokencreative

import android.os.Handler
import app.dispatch2.LayoutInflaters
import handler.HandlerTaskRunner

class TaskManagerFactory : () -> HandlerTaskRunner {
    override fun invoke(): HandlerTaskRunner {
        // Each call starts a new handler thread, and the returned runner queues tasks on its
        // looper.
        return HandlerTaskRunner(
            Handler(
                LayoutInflaters.newHandlerThread("BrokenCreativeDetectorTaskManager").looper
            )
        )
    }

    companion object {
        @JvmField
        val FACTORY = TaskManagerFactory()
    }
}
