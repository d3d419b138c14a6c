/* Stand-in for the Appodeal consent SDK's consent update request (not in the tree); called members only. */
package com.appodeal.consent;

import android.app.Activity;

/** What a consent information update is asked with: the activity it runs from and the under-age tag (null: not set). */
public class ConsentUpdateRequestParameters {
    private final Activity requiredActivity;
    private final Boolean tagForUnderAgeOfConsent;

    public ConsentUpdateRequestParameters(Activity requiredActivity, Boolean tagForUnderAgeOfConsent) {
        this.requiredActivity = requiredActivity;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public Activity getRequiredActivity() {
        return requiredActivity;
    }

    public Boolean getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }
}
