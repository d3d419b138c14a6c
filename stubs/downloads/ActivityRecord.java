/* Stand-in for the BidMachine SDK's download logger interface (named so in the tree); called members only. */
package downloads;

import io.bidmachine.util.download.lpt1;

import kotlin.jvm.functions.Function0;

public interface ActivityRecord {
    void logDownload(lpt1 download);

    void log(String tag, Function0 debugMsgProvider);
}
