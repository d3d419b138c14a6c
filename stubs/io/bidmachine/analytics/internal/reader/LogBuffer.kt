/* Stand-in for the BidMachine analytics SDK's log process buffer (in no file of the tree); called
 * members only, as LogFileReader uses it. The analytics SDK's log reading is not in the app: no
 * process is started, so there is no stream to read and nothing to reset. */
package io.bidmachine.analytics.internal.reader

import java.io.InputStream

internal class LogBuffer {
    /** The output of the command; none here. */
    fun open(command: List<String>): InputStream? = null

    fun reset() {
    }
}
