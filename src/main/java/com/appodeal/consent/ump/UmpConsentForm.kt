/*
 * Wraps a UMP consent form. prepare loads the platform form on the main dispatcher through
 * UmpConsentFormLoader, which stores it in umpForm. show later launches the display coroutine in
 * the same main-thread scope, so umpForm is filled only after a successful prepare.
 */
package com.appodeal.consent.ump

import android.app.Activity
import android.content.Context
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.OnConsentFormDismissedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

internal class UmpConsentForm : ConsentForm {

    private val dispatcher = Dispatchers.Main
    private val scope = CoroutineScope(dispatcher)
    /**
     * Null until a load succeeds, then set by UmpConsentFormLoader.
     */
    internal var umpForm: com.google.android.ump.ConsentForm? = null

    override fun show(activity: Activity, listener: OnConsentFormDismissedListener) {
        scope.launch {
            showFormCoroutine(this@UmpConsentForm, activity, listener)
        }
    }

    @JvmName("prepare")
    suspend fun prepare(context: Context): Result<UmpConsentForm> {
        Logger2.log("[UMP] UmpConsentForm - prepare")
        return withContext(dispatcher) {
            UmpConsentFormLoader(context = context, form = this@UmpConsentForm).load()
        }
    }
}
