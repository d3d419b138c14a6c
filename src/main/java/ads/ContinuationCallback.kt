/*
 * Turns many callback-style SDK and library listeners into one coroutine result. Each instance
 * wraps a CancellableContinuation<Any?>, and each listener method resumes it once with a value, a
 * tagged pair, a Result, or an exception. Only one callback should fire per instance, because a
 * continuation that has already been resumed throws if resumed again. Only getToken, onResponse
 * and the two single-exception onFailure overloads check isActive first. Callers receive Any? and
 * must cast it back to the type their API delivers.
 */
package ads

import android.graphics.Bitmap
import android.util.Log

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.appodeal.ads.ext.asFailure
import com.appodeal.ads.ext.asSuccess
import com.appodeal.ads.ext.logInternal
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentInfoUpdateCallback
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.OnConsentFormLoadFailureListener
import com.appodeal.consent.OnConsentFormLoadSuccessListener
import com.appodeal.consent.ump.com9_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.mediationsdk.logger.IronSourceError
import com.taurusx.tax.api.OnTaurusXTokenListener
import com.unity3d.ironsourceads.InitListener
import com.yandex.mobile.ads.common.InitializationListener

import image.BitmapCallback

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.bidon.sdk.logs.logging.impl.logInfo

import util.Logger2

/**
 * Resumes [continuation] with the outcome reported by whichever of the implemented callbacks fires.
 */
class ContinuationCallback(
    val continuation: CancellableContinuation<Any?>,
) : OnCompleteListener<Any?>,
    DTBAdCallback,
    OnConsentFormLoadSuccessListener,
    OnConsentFormLoadFailureListener,
    ConsentInfoUpdateCallback,
    OnFailureListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    Callback,
    BitmapCallback,
    InitListener,
    OnTaurusXTokenListener,
    InitializationListener {

    /**
     * A missing bitmap resumes with null rather than failing, so the awaiting code must handle a
     * null result.
     */
    override fun onEmpty() {
        continuation.resume(null)
    }

    override fun onBitmap(bitmap: Bitmap) {
        continuation.resume(bitmap)
    }

    /**
     * The isActive check skips the resume once the coroutine is cancelled or already resumed.
     */
    override fun getToken(token: String?) {
        if (continuation.isActive) {
            continuation.resume(token)
        }
    }

    /**
     * A task exception is rethrown into the coroutine. A cancelled task with no exception cancels
     * the coroutine. Any other task delivers its result.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel()
                return
            }
            continuation.resume(task.result)
            return
        }
        continuation.resumeWithException(exception)
    }

    /**
     * This consent-manager failure is wrapped in a Result and resumed normally, so the caller
     * inspects the Result instead of catching. The FormError overload below resumes with an
     * exception instead.
     */
    override fun onConsentFormLoadFailure(error: ConsentManagerError) {
        val result: Result<ConsentForm> = error.asFailure()
        continuation.resume(result)
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        Logger2.logInternal("[UMP] UmpConsentForm - OnConsentFormLoadFailureListener: $formError")
        val consentError = com9_2.throws_(formError)
        continuation.resumeWithException(consentError)
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        val result: Result<ConsentForm> = consentForm.asSuccess()
        continuation.resume(result)
    }

    override fun onFailed(error: ConsentManagerError) {
        val result: Result<Unit> = error.asFailure()
        continuation.resume(result)
    }

    /**
     * Both Amazon outcomes resume with a pair whose first element is a string tag. That tag is how
     * the caller tells an AdError from a DTBAdResponse in the untyped result.
     */
    override fun onFailure(error: AdError) {
        logInternal("AmazonAdLoader", "onFailure = Code: ${error.code}. Message: ${error.message}")
        continuation.resume("amazon_ad_error" to error)
    }

    override fun onFailure(e: java.lang.Exception) {
        if (continuation.isActive) {
            Log.e("AppSetIdInfoManager", "AppSetId wasn't received. Exception", e)
            continuation.resumeWithException(e)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resumeWithException(e)
        }
    }

    override fun onInitFailed(error: IronSourceError) {
        logInfo("IronSourceAdapter", "IronSource SDK initialization failed: $error")
        continuation.resumeWithException(Exception("IronSource SDK initialization failed: $error"))
    }

    override fun onInitSuccess() {
        logInfo("IronSourceAdapter", "IronSource SDK initialized successfully")
        continuation.resume(Unit)
    }

    override fun onInitializationCompleted() {
        continuation.resume(Unit)
    }

    /**
     * An inactive coroutine will never consume the response, so it is closed here to release it.
     * Otherwise the resumed caller takes ownership and must close it.
     */
    override fun onResponse(call: Call, response: Response) {
        if (continuation.isActive) {
            continuation.resume(response)
        } else {
            response.close()
        }
    }

    override fun onSuccess(response: DTBAdResponse) {
        logInternal("AmazonAdLoader", "onSuccess = $response")
        continuation.resume("amazon_ad_response" to response)
    }

    /**
     * Update success is delivered as a successful Result<Unit>, matching the failure wrapping in
     * onFailed.
     */
    override fun onUpdated() {
        val result: Result<Unit> = Unit.asSuccess()
        continuation.resume(result)
    }
}
