/*
 * Media ad session that gathers verification script resources and an optional skip offset, then
 * uses the skip offset to build VAST properties when the load event fires. setSkipOffset must be
 * called before notifyLoaded for the offset to count, and getResources exposes the collected list.
 */
package cylalix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;
import com.iab.omid.library.appodeal.adsession.media.Position;
import com.iab.omid.library.appodeal.adsession.media.VastProperties;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import media.MediaListener;
import vast.Marker2;

import app.config.HttpFacade;

public class MediaSession extends AdSessionBase implements MediaListener, Marker2 {

    @NonNull
    private final List<VerificationScriptResource> resourceList;

    @Nullable
    private Float skipOffset;

    /**
     * Returns the session's own list, not a copy, so callers see scripts added later.
     */
    public static List getResources(MediaSession mediaSession) {
        return mediaSession.resourceList;
    }

    public MediaSession() {
        super();
        resourceList = new ArrayList<>();
    }

    @Override
    public final void notifyLoaded(AdEvents adEvents) {
        VastProperties vastProperties;
        // Both branches mark playback as autoplay and the position as standalone; only
        // skippability differs.
        if (skipOffset == null) {
            vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(
                    true,
                    Position.STANDALONE
            );
        } else {
            vastProperties = VastProperties.createVastPropertiesForSkippableMedia(
                    skipOffset,
                    true,
                    Position.STANDALONE
            );
        }

        adEvents.loaded(vastProperties);
        AdSessionBase.logEvent("onAdLoaded");
    }

    public final void addVerificationScript(String url, String vendorKey, String params) {
        try {
            URL verificationUrl = new URL(url);
            VerificationScriptResource resource;
            // Parameters are attached only when both the vendor key and params are non-empty; if
            // either is null or empty, the URL-only resource is used.
            if (TextUtils.isEmpty(vendorKey) || TextUtils.isEmpty(params)) {
                resource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(verificationUrl);
            } else {
                resource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, verificationUrl, params);
            }
            resourceList.add(resource);
        } catch (Throwable error) {
            HttpFacade.reportError(error);
        }
    }

    public final void setSkipOffset(Float offset) {
        skipOffset = offset;
    }
}
