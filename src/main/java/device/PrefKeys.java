package device;

import app.device.StringDecoder;

/**
 * Settings keys the main screen's device change writes or clears per model (sedentary reminder,
 * automatic sync, call alerts). Their names are hidden strings, kept blank as the tree holds them.
 */
public final class PrefKeys {
    private PrefKeys() {
    }

    public static final String PREF_KEY_SEDENTARY_TIME =
            StringDecoder.decode(new byte[] {}, "");

    public static final String PREF_KEY_SEDENTARY_TIME_START =
            StringDecoder.decode(new byte[] {}, "");

    public static final String PREF_KEY_AUTO_SYNC =
            StringDecoder.decode(new byte[] {}, "");

    public static final String PREF_KEY_AUTO_SYNC_ITEMS =
            StringDecoder.decode(new byte[] {}, "");

    public static final String PREF_KEY_CALL_ENABLED =
            StringDecoder.decode(new byte[] {}, "");
}
