/* Stand-in for the BidMachine analytics SDK's error reasons (in no file of the tree): the reasons a
 * reader or monitor fails for, as ErrorReasonMapper names them. */
package io.bidmachine.analytics.internal.keys;

public final class ErrorReasons {
    private ErrorReasons() {
    }

    public enum Reason {
        UNKNOWN,
        READER_INVALID,
        READER_BAD_CONTENT,
        READER_NO_ACCESS,
        READER_NO_CONTENT,
        MONITOR_INVALID,
        MONITOR_BAD_CONTENT,
        MONITOR_NO_CONTENT
    }
}
