/*
 * Pairs a screenshot file with its timestamp and optional screen name.
 */
package io.sentry.android.replay

import java.io.File

internal data class ReplayFrame(val screenshot: File, val timestamp: Long, val screen: String?) {
    constructor(screen: String?, screenshot: File, timestamp: Long) : this(screenshot, timestamp, screen)
}
