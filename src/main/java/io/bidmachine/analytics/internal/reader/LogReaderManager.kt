/*
 * Keeps one LogFileReader per GeneralRule path and starts or stops them together. The content for
 * a rule is the size string of that path's entry in the shared LineCache. configure must run
 * first, because startAll and stopAll do nothing while readers is null.
 */
package io.bidmachine.analytics.internal.reader

import io.bidmachine.analytics.ReaderConfig
import io.bidmachine.analytics.internal.source.StampSourceBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.io.FileNotFoundException
import java.util.concurrent.Executors

internal class LogReaderManager(
    private val cache: LineCache,
    private val factory: LogFileReader.ReaderFactory = DefaultReaderFactory(cache),
) {

    private var readers: Map<String, LogFileReader>? = null

    fun configure(config: StampSourceBase.Config) {
        val usedKeys = config.rules
            .filterIsInstance<ReaderConfig.Rule.GeneralRule>()
            .map { it.path }
        // For a duplicate path, only the last reader created for it is kept.
        readers = usedKeys.associateWith { factory.create() }
    }

    fun stopAll() {
        readers?.values?.forEach { reader ->
            reader.reset()
        }
    }

    fun startAll() {
        readers?.forEach { (key, reader) ->
            reader.startReading(key)
        }
    }

    fun readContent(rule: ReaderConfig.Rule): String {
        // A path with no cached buffer throws FileNotFoundException, and any other rule type
        // throws IllegalStateException.
        return when (rule) {
            is ReaderConfig.Rule.GeneralRule -> cache.getSize(rule.path) ?: throw FileNotFoundException()
            else -> error("Check failed.")
        }
    }

    class DefaultReaderFactory(
        private val cache: LineCache,
    ) : LogFileReader.ReaderFactory {

        /**
         * Each reader gets its own LogBuffer and a dedicated single-thread executor.
         */
        override fun create() = LogFileReader(
            cache = cache,
            buffer = LogBuffer(),
            scope = CoroutineScope(
                Executors
                    .newSingleThreadExecutor()
                    .asCoroutineDispatcher()
            )
        )
    }
}
