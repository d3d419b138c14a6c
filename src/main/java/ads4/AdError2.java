package ads4;

/**
 * An ad error: its code and description, and the kind it belongs to (reason, one of the kinds below; a kind
 * has none). The factories make internal errors that carry a message.
 */
public class AdError2 {

    public static final AdError2 DEFAULT_ERROR = new AdError2(null, 100, "Default error");
    public static final AdError2 UNKNOWN_ERROR = new AdError2(null, 101, "Unknown error");
    public static final AdError2 INTERNAL_ERROR = new AdError2(null, 102, "Internal error");
    public static final AdError2 INTERNAL = new AdError2(null, 103, "Internal network error");
    public static final AdError2 SDK_ERROR = new AdError2(null, 104, "Network SDK error");
    public static final AdError2 domain = new AdError2(null, 105, "Network domain error");
    public static final AdError2 NO_CONTENT = new AdError2(null, 106, "No content");
    public static final AdError2 CONNECTION = new AdError2(null, 107, "Connection error");
    public static final AdError2 TIMEOUT = new AdError2(null, 108, "Timeout");
    public static final AdError2 BAD_REQUEST = new AdError2(null, 109, "Bad request");
    public static final AdError2 TYPE_FOR_CODE_1 = new AdError2(null, 110, "Creative load error 1");
    public static final AdError2 TYPE_FOR_CODES_3_AND_7 = new AdError2(null, 111, "Creative load error 3/7");
    public static final AdError2 TYPE_FOR_CODE_5 = new AdError2(null, 112, "Creative load error 5");
    public static final AdError2 TYPE_FOR_CODE_6 = new AdError2(null, 113, "Creative load error 6");
    public static final AdError2 TYPE_FOR_OTHER_CODES = new AdError2(null, 114, "Creative load error");

    public final AdError2 reason;
    public final int code;
    public final String description;
    /** Whether the error is reported to the tracking events; errors are, unless marked otherwise. */
    public boolean shouldTrack = true;

    public AdError2(AdError2 reason, int code, String description) {
        this.reason = reason;
        this.code = code;
        this.description = description;
    }

    /** An internal error with the given message. */
    public static AdError2 create(String message) {
        return new AdError2(INTERNAL_ERROR, INTERNAL_ERROR.code, message);
    }

    /** An internal error with the message and the throwable's text. */
    public static AdError2 create(String message, Throwable throwable) {
        return create(throwable == null ? message : message + ": " + throwable);
    }

    /** A bad-request error naming the parameter that is missing. */
    public static AdError2 missingParam(String name) {
        return new AdError2(BAD_REQUEST, BAD_REQUEST.code, "Missing required parameter: " + name);
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return description;
    }

    @Override
    public String toString() {
        return reason == null ? code + " - " + description : reason.description + " (" + code + " - " + description + ")";
    }
}
