/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package logging

/** Writes timing lines to the platform debug log; the message is built only when it is written. */
class PerformanceLogger {
    fun log(tag: String, message: () -> String) {
        android.util.Log.d(tag, message())
    }
}
