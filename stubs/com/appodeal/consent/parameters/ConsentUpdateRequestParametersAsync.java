/* Stand-in for the Appodeal consent SDK's consent update request whose activity is asked for at request time (not in the tree); called members only. */
package com.appodeal.consent.parameters;

import android.app.Activity;

import com.appodeal.consent.ConsentUpdateRequestParameters;

import kotlin.jvm.functions.Function0;

public class ConsentUpdateRequestParametersAsync extends ConsentUpdateRequestParameters {
    /** Gives the activity when the request is made. */
    public final Function0<Activity> getActivity;

    public ConsentUpdateRequestParametersAsync(Function0<Activity> getActivity, Boolean tagForUnderAgeOfConsent) {
        super(null, tagForUnderAgeOfConsent);
        this.getActivity = getActivity;
    }
}
