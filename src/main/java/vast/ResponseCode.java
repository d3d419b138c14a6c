/*
 * Wraps an integer code, provides ten shared constants, and prints the code as decimal text.
 */
package vast;

public final class ResponseCode
{
    public static final ResponseCode CODE_100;
    public static final ResponseCode CODE_101;
    public static final ResponseCode CODE_300;
    public static final ResponseCode CODE_301;
    public static final ResponseCode CODE_302;
    public static final ResponseCode CODE_303;
    public static final ResponseCode CODE_403;
    public static final ResponseCode CODE_405;
    public static final ResponseCode CODE_600;
    public static final ResponseCode CODE_900;
    public final int code;
    
    static {
        CODE_100 = new ResponseCode(100);
        CODE_101 = new ResponseCode(101);
        CODE_300 = new ResponseCode(300);
        CODE_301 = new ResponseCode(301);
        CODE_302 = new ResponseCode(302);
        CODE_303 = new ResponseCode(303);
        CODE_403 = new ResponseCode(403);
        CODE_405 = new ResponseCode(405);
        CODE_600 = new ResponseCode(600);
        CODE_900 = new ResponseCode(900);
    }
    
    /**
     * The public constructor lets other codes be created, but equals is not overridden, so two
     * instances holding the same code are still unequal.
     */
    public ResponseCode(final int code) {
        this.code = code;
    }
    
    @Override
    public final String toString() {
        // Appending an empty string gives the plain number, e.g. "403" for CODE_403.
        return this.code + "";
    }
}
