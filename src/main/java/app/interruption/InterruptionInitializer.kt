package app.interruption

import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.AdLog
import app.ads2.LogLevel

/**
 * Az ActivityRecord megfigyelőjét a ProcessLifecycleOwner életciklusához adja.
 */
class InterruptionInitializer {

    /**
     * Inicializálja az InterruptionController listenert a ProcessLifecycleOwner-hez.
     */
    fun initialize() {
        // Add observer to ProcessLifecycleOwner
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        // ProcessLifecycleOwner reports app-wide foreground and background, and addObserver must
        // run on the main thread, so initialize() belongs there too.
        processLifecycleOwner.lifecycle.addObserver(ActivityRecord.observer)

        AdLog.log(
            LogLevel.INFO,
            "InterruptionController initialized with ProcessLifecycleOwner.",
            null
        )
    }
}
