/*
 * A Boolean callback that can fire a tracking request before passing the result on. execute relies
 * on the Uri-and-callback constructor, because it casts source to Uri and sink to com5_2. When the
 * Boolean is true, it reads fallbackTrackingUrl from the stored Uri and passes it through
 * lpt9_2.extends_. If that gives a non-empty string, it sends a GET request, adding a User-Agent
 * header when the shared browser context provides one. In every case the original Boolean is then
 * posted to the stored callback.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import ad.view.CallbackAdapter;
import browser.BrowserContext;
import codec.ArcGeometry;
import app.media.ViewModelProviderImpl;
import app.net.HttpMethod;
import app.net.MainThreadDispatcher;
import app.net.UriLauncherKt;

import io.bidmachine.UserAgentManager;
import io.bidmachine.util.com5_2;
import io.bidmachine.util.lpt9_2;

import java.util.HashMap;

public final class FallbackTrackingProcessor implements io.bidmachine.util.com3_2 {
    public final Object source;
    public final Object sink;

    /**
     * This form fills source with the "odt_storage" SharedPreferences and sink with a
     * ViewModelProviderImpl, so its fields do not have the types that execute casts them to.
     */
    public FallbackTrackingProcessor(Context context) {
        this.source = context.getSharedPreferences("odt_storage", 0);
        this.sink = new ViewModelProviderImpl(29);
    }

    public FallbackTrackingProcessor(Uri uri, com5_2 valueCallback2) {
        this.source = uri;
        this.sink = valueCallback2;
    }

    @Override
    public void execute(Object obj) {
        // A null argument throws on unboxing, and in that case the wrapped callback is never
        // called.
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            String encodedUrl = ((Uri) this.source).getQueryParameter("fallbackTrackingUrl");
            // The shared adapter is read here but its value is not used.
            CallbackAdapter callbackAdapter = UriLauncherKt.callbackAdapter;
            String fallbackTrackingLinkUrl = lpt9_2.extends_(encodedUrl);
            // A null or empty URL skips the request, but the result is still forwarded below.
            if (fallbackTrackingLinkUrl != null && fallbackTrackingLinkUrl.length() > 0) {
                ArcGeometry httpRequest = new ArcGeometry(fallbackTrackingLinkUrl, HttpMethod.Get);
                BrowserContext browserContext = io.bidmachine.rendering.com2_2.default_;
                String userAgent;
                // The user agent comes from a static browser context; when it is unset or gives an
                // empty string, the request goes out without a User-Agent header.
                if (browserContext != null) {
                    userAgent = UserAgentManager.getUserAgent(browserContext.context);
                } else {
                    userAgent = null;
                }
                if (!TextUtils.isEmpty(userAgent)) {
                    ((HashMap) httpRequest.headers).put("User-Agent", userAgent);
                }
                httpRequest.send();
            }
        }
        // The same Boolean is forwarded whether or not a tracking request was sent.
        MainThreadDispatcher.postCallback(bool, (com5_2) this.sink);
    }
}
