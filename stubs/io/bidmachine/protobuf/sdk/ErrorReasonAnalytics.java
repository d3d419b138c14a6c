package io.bidmachine.protobuf.sdk;

/**
 * Stand-in for the BidMachine SDK's wire enum of analytics error reasons (its protobuf messages are
 * not in the app): the values ErrorReasonMapper maps the analytics module's reasons to.
 */
public enum ErrorReasonAnalytics {
    ERROR_REASON_ANALYTICS_INVALID,
    ERROR_REASON_ANALYTICS_READER_UNDEFINED,
    ERROR_REASON_ANALYTICS_READER_BAD_CONTENT,
    ERROR_REASON_ANALYTICS_READER_NO_ACCESS,
    ERROR_REASON_ANALYTICS_READER_NO_CONTENT,
    ERROR_REASON_ANALYTICS_MONITOR_UNDEFINED,
    ERROR_REASON_ANALYTICS_MONITOR_BAD_CONTENT,
    ERROR_REASON_ANALYTICS_MONITOR_NO_CONTENT
}
