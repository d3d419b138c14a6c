package app.ads2;

/**
 * Shared static helpers.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Rethrows errors that no code should swallow (virtual machine and linkage errors); anything
     * else is left to the caller.
     */
    public static void handleError(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /**
     * Same rule as handleError.
     */
    public static void reportError(Throwable error) {
        handleError(error);
    }

    /**
     * The low 16 bits of the value, high byte first.
     */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * The message shown for a billing response code: its name in Play Billing's list and the code,
     * e.g. "ITEM_ALREADY_OWNED (7)".
     */
    public static String fromResponseCode(int responseCode) {
        String name;
        switch (responseCode) {
            case -3: name = "SERVICE_TIMEOUT"; break;
            case -2: name = "FEATURE_NOT_SUPPORTED"; break;
            case -1: name = "SERVICE_DISCONNECTED"; break;
            case 0: name = "OK"; break;
            case 1: name = "USER_CANCELED"; break;
            case 2: name = "SERVICE_UNAVAILABLE"; break;
            case 3: name = "BILLING_UNAVAILABLE"; break;
            case 4: name = "ITEM_UNAVAILABLE"; break;
            case 5: name = "DEVELOPER_ERROR"; break;
            case 6: name = "ERROR"; break;
            case 7: name = "ITEM_ALREADY_OWNED"; break;
            case 8: name = "ITEM_NOT_OWNED"; break;
            case 12: name = "NETWORK_ERROR"; break;
            default: name = "UNKNOWN"; break;
        }
        return name + " (" + responseCode + ")";
    }
    /**
     * A view binding's lookup: the view with this id inside one of the root's direct children
     * (the root itself is not matched); null when the root holds no children or none has it.
     */
    public static android.view.View findChildViewById(int id, android.view.View rootView) {
        if (!(rootView instanceof android.view.ViewGroup)) {
            return null;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The length bytes of bytes from offset on. */
    public static byte[] copyRange(byte[] bytes, int offset, int length) {
        return java.util.Arrays.copyOfRange(bytes, offset, offset + length);
    }

    /** The bytes of first followed by those of second. */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] joined = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /** The four bytes of the value, high byte first. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** True when the text is neither null nor empty. */
    public static boolean isValid(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /**
     * The load error a failed VAST load is reported with: no connection (code 1) as a connection
     * error, a VAST answer without an ad (code 3) as no fill, anything else as an internal error.
     */
    public static com.appodeal.ads.networking.LoadingError toLoadingError(load.LoadResult result) {
        switch (result.code) {
            case 1:
                return com.appodeal.ads.networking.LoadingError.ConnectionError;
            case 3:
                return com.appodeal.ads.networking.LoadingError.NoFill;
            default:
                return com.appodeal.ads.networking.LoadingError.InternalError;
        }
    }

    /**
     * The unified load error of an IAB load result: no connection (code 1) is a connection error, a failed load
     * (code 3) no fill, any other an internal error.
     */
    public static com.appodeal.ads.networking.LoadingError toAdError(load.LoadResult result) {
        if (result.code == 1) {
            return com.appodeal.ads.networking.LoadingError.ConnectionError;
        }
        return result.code == 3 ? com.appodeal.ads.networking.LoadingError.NoFill : com.appodeal.ads.networking.LoadingError.InternalError;
    }

    /**
     * Sizes the video surface to the largest box of the video's aspect ratio that fits the given
     * width and height; unknown sizes (0 or less) leave the surface as it is.
     */
    public static void fitVideoToSurface(android.view.SurfaceView surface, int videoWidth, int videoHeight, int width, int height) {
        if (surface == null || videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        android.view.ViewGroup.LayoutParams params = surface.getLayoutParams();
        if (params == null) {
            return;
        }
        float scale = Math.min(width / (float) videoWidth, height / (float) videoHeight);
        params.width = Math.round(videoWidth * scale);
        params.height = Math.round(videoHeight * scale);
        surface.setLayoutParams(params);
    }
}
