/*
 * Inclusive start and end codes for the HTTP 2xx and 3xx status ranges.
 */
package app.ads2;

public enum HttpStatusRange {
    REQUEST_SUCCESS_START(200),
    REQUEST_SUCCESS_END(299),
    REDIRECTION_START(300),
    REDIRECTION_END(399);

    public final int code;

    HttpStatusRange(int code) {
        this.code = code;
    }
}
