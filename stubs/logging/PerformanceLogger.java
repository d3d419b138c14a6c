/* Stand-in for a bundled ad SDK internal (a timing logger); called members only. */
package logging;

import kotlin.jvm.functions.Function0;

/** Writes timing messages to the platform debug log; the message is built only when logged. */
public class PerformanceLogger {

    public void log(String tag, Function0<String> message) {
        android.util.Log.d(tag, message.invoke());
    }
}
