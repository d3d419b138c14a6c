/* Stand-in for the BidMachine analytics SDK's reader configuration (the SDK is not in the app); called
 * members only: the kind of its rules, and the path of a general rule that the log readers read. */
package io.bidmachine.analytics;

public final class ReaderConfig {
    private ReaderConfig() {
    }

    /** One thing a reader reads. */
    public abstract static class Rule {
        /** A log or file read by its path. */
        public static final class GeneralRule extends Rule {
            private final String tag;
            private final String path;

            public GeneralRule(String tag, String path) {
                this.tag = tag;
                this.path = path;
            }

            public String getTag() {
                return tag;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
