/* Stand-in for a class of the IAB Open Measurement SDK as the Appodeal SDK bundles it (not in the app);
 * called members only. Nothing is measured or sent: a session keeps its own state. */
package com.iab.omid.library.appodeal.adsession;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    private WeakReference<View> adView;
    private boolean started;
    private boolean finished;
    public ErrorType lastErrorType;
    public String lastErrorMessage;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("Configuration and context are required");
        }
        return new AdSession(configuration, context);
    }

    public void registerAdView(View view) {
        if (!finished) {
            adView = new WeakReference<>(view);
        }
    }

    public void start() {
        started = true;
    }

    /** An error of the session is kept (the last one); it needs a started session that is not finished. */
    public void error(ErrorType errorType, String message) {
        if (!isActive()) {
            throw new IllegalStateException("AdSession is not active");
        }
        lastErrorType = errorType;
        lastErrorMessage = message;
    }

    public boolean isActive() {
        return started && !finished;
    }

    /** Ends the session; a finished session takes no more views or errors. */
    public void finish() {
        finished = true;
    }
}
