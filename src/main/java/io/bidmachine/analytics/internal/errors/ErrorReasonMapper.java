package io.bidmachine.analytics.internal.errors;

import io.bidmachine.analytics.internal.keys.ErrorReasons;
import io.bidmachine.protobuf.sdk.ErrorReasonAnalytics;

import app.util3.ExceptionThrower;

public abstract class ErrorReasonMapper {

    /**
     * Maps each internal reason to its analytics value. A null reason throws NullPointerException
     * at the switch.
     */
    public static final ErrorReasonAnalytics toProto(ErrorReasons.Reason error) {
        switch (error) {
            // UNKNOWN maps to INVALID, and the two *_INVALID reasons map to *_UNDEFINED values
            // rather than to values of the same name.
            case UNKNOWN: {
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_INVALID;
            }
            case READER_BAD_CONTENT: {
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_BAD_CONTENT;
            }
            case READER_INVALID: {
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_UNDEFINED;
            }
            case READER_NO_ACCESS: {
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_NO_ACCESS;
            }
            case READER_NO_CONTENT: {
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_READER_NO_CONTENT;
            }
            case MONITOR_INVALID: {
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_MONITOR_UNDEFINED;
            }
            case MONITOR_BAD_CONTENT: {
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_MONITOR_BAD_CONTENT;
            }
            case MONITOR_NO_CONTENT: {
                return ErrorReasonAnalytics.ERROR_REASON_ANALYTICS_MONITOR_NO_CONTENT;
            }
        }
        // Only a Reason constant without a case above reaches this point.
        ExceptionThrower.throwNoWhenBranch();
        return null;
    }
}
