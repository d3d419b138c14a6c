/* Stand-in for the BidMachine analytics SDK's stamped source (the SDK is not in the app); called
 * members only: a source computes a stamp for a rule (FileStamp), and its configuration holds the
 * rules the log readers are set up for (LogReaderManager). */
package io.bidmachine.analytics.internal.source;

import java.util.List;

import io.bidmachine.analytics.ReaderConfig;
import kotlin.coroutines.Continuation;

public abstract class StampSourceBase {
    /** The stamp of what the rule names (suspending). */
    public abstract Object computeStamp(ReaderConfig.Rule rule, Continuation cont);

    /** The rules a source is configured with. */
    public static final class Config {
        private final List<ReaderConfig.Rule> rules;

        public Config(List<ReaderConfig.Rule> rules) {
            this.rules = rules;
        }

        public List<ReaderConfig.Rule> getRules() {
            return rules;
        }
    }
}
