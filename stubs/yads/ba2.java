package yads;

import java.io.IOException;

/**
 * Stand-in for the Yandex ads SDK's internal parse exception: a message, a cause, whether the
 * content was malformed and the data type.
 */
public final class ba2 extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ba2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
