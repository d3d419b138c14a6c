/*
 * Streams the output of a command built from a name into a LineCache on a coroutine. startReading
 * cancels any earlier job, and lines are appended only while the current job is active. reset
 * cancels the job and resets the LogBuffer both outside and inside the buffer's monitor.
 */
package io.bidmachine.analytics.internal.reader

import io.bidmachine.analytics.internal.util.buildCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LogFileReader(
    private val cache: LineCache,
    private val buffer: LogBuffer,
    private val scope: CoroutineScope,
) {

    private var job: Job? = null

    fun startReading(name: String) {
        job?.cancel()
        job = scope.launch {
            runCatching {
                // Shares the buffer lock with reset, so reset can wait until this read has
                // ended.
                synchronized(buffer) {
                    buffer.open(buildCommand(name).split(" "))
                        ?.bufferedReader()
                        ?.use { reader ->
                            appendLines(
                                name = name,
                                lines = reader.lineSequence()
                            )
                        }
                }
            }
        }
    }

    fun reset() {
        job?.cancel()
        job = null
        // Resetting first unblocks a read waiting on the stream.
        runCatching { buffer.reset() }
        synchronized(buffer) {
            runCatching { buffer.reset() }
        }
    }

    /**
     * Returning from the forEach lambda leaves appendLines, so a cancelled job stops reading at
     * the next line.
     */
    private fun appendLines(name: String, lines: Sequence<String>) {
        lines.forEach { line ->
            if (!isRunning()) return
            cache.append(name, line)
        }
    }

    /**
     * False once the job is cancelled or reset has cleared it to null.
     */
    private fun isRunning(): Boolean = job?.isActive == true

    interface ReaderFactory {

        fun create(): LogFileReader
    }
}
