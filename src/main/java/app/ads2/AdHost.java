package app.ads2;

import android.webkit.WebChromeClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The native side of a template's JS bridge: the commands the template sends (play, pause, mute,
 * close, track, ...) act on the impression interface it holds, which stays null until a shown
 * impression is attached.
 */
public final class AdHost {
    public final Object remoteConfig;
    public final ResultParser resultParser;

    public AdContainerImpl impressionListener;

    /** The web view's chrome client; a completed video hides its custom view through it. */
    public WebChromeClient webChromeClient;

    /** The video's duration in seconds, as the template's start command gives it. */
    public float duration;

    public AdHost(Object remoteConfig, ResultParser resultParser) {
        this.remoteConfig = remoteConfig;
        this.resultParser = resultParser;
    }

    /**
     * The "message" field of a template's message, logged after the given prefix; a message
     * without one throws.
     */
    public static String extractField(JSONObject json, String prefix) throws JSONException {
        String message = json.getString("message");
        AdLog.debug(prefix + message, null);
        return message;
    }
}
