/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.api;

/** Why a load or a show failed. */
public class AdError
{
    public static final int ERROR_CODE_INTERNAL_ERROR = 1000;
    public static final int ERROR_CODE_INVALID_REQUEST = 1001;
    public static final int ERROR_CODE_NETWORK_ERROR = 1002;
    public static final int ERROR_CODE_NO_FILL = 1003;
    public static final int ERROR_CODE_TIMEOUT = 1004;
    public static final int ERROR_CODE_UNINITIALIZED = 1005;

    private final int code;
    private final String message;

    public AdError(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    public int getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }
}
