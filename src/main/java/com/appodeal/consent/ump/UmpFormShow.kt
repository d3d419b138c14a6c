package com.appodeal.consent.ump

import android.app.Activity
import com.appodeal.consent.OnConsentFormDismissedListener

/**
 * Shows the UMP form that prepare loaded; its dismissal reaches the listener through
 * UmpFormDismissedListener. A form that was never loaded shows nothing.
 */
internal fun showFormCoroutine(form: UmpConsentForm, activity: Activity, listener: OnConsentFormDismissedListener) {
    form.umpForm?.show(activity, UmpFormDismissedListener(listener))
}
