/*
 * Holds numeric VAST result codes as shared constants; each instance wraps one int, and toString
 * prints just that number, so parseError prints "100".
 */
package app.vast;

public final class ResultCode {

    public static final ResultCode parseError = new ResultCode(100);
    public static final ResultCode unreachableError = new ResultCode(101);

    public static final ResultCode mediaError = new ResultCode(202);

    public static final ResultCode wrapperError = new ResultCode(300);
    public static final ResultCode timeoutError = new ResultCode(301);
    public static final ResultCode redirectError = new ResultCode(302);
    public static final ResultCode loadError = new ResultCode(303);
    public static final ResultCode notFoundError = new ResultCode(403);
    public static final ResultCode accessError = new ResultCode(405);

    public static final ResultCode serverError = new ResultCode(600);

    public static final ResultCode undefinedError = new ResultCode(900);

    public final int code;

    /**
     * Public, so codes other than the listed constants can also be built; equals is not
     * overridden, so two instances holding the same number are still different objects.
     */
    public ResultCode(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        return "" + code;
    }
}
