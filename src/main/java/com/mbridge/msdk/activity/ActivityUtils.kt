/*
 * Groups stateless helpers that each wrap one or two calls: prefixed logging through LogUtils or
 * DebugLogger, writing ints under two keys of a caller's HashMap, releasing Div views and their
 * expression subscriptions, picking a typeface by weight, and small parsing, reflection and unit
 * conversions.
 */
package com.mbridge.msdk.activity

import android.graphics.Typeface
import android.widget.RelativeLayout
import com.inmobi.media.AdEventData
import com.inmobi.media.DebugLogger
import com.inmobi.media.LogPayload
import com.mbridge.msdk.foundation.controller.SdkController
import com.mbridge.msdk.foundation.same.image.ImageLoader
import com.mbridge.msdk.foundation.same.report.ReportEvent
import com.mbridge.msdk.foundation.tools.DensityUtils
import com.mbridge.msdk.foundation.tools.LogUtils
import com.mbridge.msdk.setting.SettingConfig
import com.mbridge.msdk.setting.SettingRepository
import com.mbridge.msdk.video.bt.component.ComponentReporter
import com.mobilefuse.sdk.exception.ErrorResult
import com.mobilefuse.sdk.rx.FlowCollector
import com.yandex.div.core.Disposable
import com.yandex.div.core.font.DivTypefaceProvider
import com.yandex.div.core.view2.divs.widgets.DivHolderView
import com.yandex.div.internal.Assert
import com.yandex.div.internal.core.ExpressionSubscriber
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.HashMap
import java.util.regex.Matcher
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared helper functions used across the SDK.
 */
object ActivityUtils {

    /**
     * Stores the same boxed value under both keys and returns result untouched; e.g. value 5 and
     * result 7 map both keys to 5 and return 7.
     */
    fun putIntegerUnderKeys(value: Int, caches: HashMap<String, Any?>, firstKey: String, result: Int, secondKey: String): Int? {
        val boxed: Any? = value
        caches[firstKey] = boxed
        caches[secondKey] = boxed
        return result
    }

    fun emitError(collector: FlowCollector, e: Throwable) {
        collector.emit(ErrorResult(e))
    }

    /**
     * Changes the caller's builder by appending the message, or the text null if there is none,
     * then logs the whole text as an error.
     */
    fun logException(e: Exception, builder: StringBuilder, TAG: String) {
        builder.append(e.message)
        LogUtils.e(TAG, builder.toString())
    }

    /**
     * The anchor id is the hash code of the text from start onward; a start beyond the text length
     * throws.
     */
    fun addLayoutRule(text: String, start: Int, params: RelativeLayout.LayoutParams, verb: Int) {
        val anchorId = text.substring(start).hashCode()
        params.addRule(verb, anchorId)
    }

    fun logWithPrefix(prefix: String, payload: LogPayload, logger: DebugLogger, TAG: String) {
        val message = StringBuilder(prefix)
        message.append(payload)
        logger.write(TAG, message.toString())
    }

    fun appendValue(value: Int, text: String, builder: StringBuilder): String {
        builder.append(text)
        builder.append(value)
        return builder.toString()
    }

    /**
     * Closes every disposable before clearing the list, so none is dropped while still open.
     */
    fun closeSubscriptions(subscriber: ExpressionSubscriber) {
        for (disposable in subscriber.getSubscriptions()) {
            disposable.close()
        }
        subscriber.getSubscriptions().clear()
    }

    /**
     * Below 350 is light, up to 449 regular, up to 599 medium, anything else bold; e.g. 400 is
     * regular, while 700 and any negative weight are bold.
     */
    fun selectTypefaceByWeight(provider: DivTypefaceProvider, weight: Int): Typeface {
        return when {
            weight in 0..349 -> provider.getLight()
            weight in 350..449 -> provider.getRegular()
            weight in 450..599 -> provider.getMedium()
            else -> provider.getBold()
        }
    }

    /**
     * Writes at warn level, whereas logWithPrefix uses the logger's write.
     */
    fun logPair(prefix: String, message: String, logger: DebugLogger, TAG: String) {
        val text = StringBuilder(prefix)
        text.append(message)
        logger.warn(TAG, text.toString())
    }

    fun releaseView(view: DivHolderView) {
        view.closeAllSubscription()
        view.setDiv(null)
        view.setBindingContext(null)
        view.releaseBorderDrawer()
    }

    fun isPublicMethod(method: Method): Boolean = Modifier.isPublic(method.getModifiers())

    /**
     * Unlike putTwoEntries, the first key receives the nullable boxedValue, so it may store null,
     * while the second key gets value.
     */
    fun putValueUnderKeys(value: Int, boxedValue: Int?, firstKey: String, secondKey: String, cache: HashMap<String, Any?>) {
        cache[firstKey] = boxedValue
        cache[secondKey] = value
    }

    fun getImageLoader(): ImageLoader = ImageLoader.from(SdkController.getInstance().getContext())

    fun putTwoEntries(first: Int, cache: HashMap<String, Any?>, firstKey: String, second: Int, secondKey: String) {
        cache[firstKey] = first
        cache[secondKey] = second
    }

    /**
     * Reports the message for the component, then returns a new builder seeded with TAG for the
     * caller to continue.
     */
    fun reportErrorMessage(e: Throwable, reporter: ComponentReporter, component: Any?, TAG: String): StringBuilder {
        reporter.report(component, e.message)
        return StringBuilder(TAG)
    }

    fun logError(prefix: String, message: String, TAG: String) {
        LogUtils.e(TAG, StringBuilder(prefix).append(message).toString())
    }

    fun logMessage(prefix: String, message: String, TAG: String) {
        LogUtils.i(TAG, StringBuilder(prefix).append(message).toString())
    }

    fun createReport(key: String): ReportEvent = ReportEvent.Builder(key).build()

    fun getSettingConfig(repository: SettingRepository): SettingConfig = repository.getConfig(SdkController.getInstance().getAppContext())

    fun createProperty1(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> {
        return factory.property1(PropertyReference1Impl(owner, name, signature, flags))
    }

    /**
     * Appends the throwable itself, so the text carries its toString with the class name, unlike
     * logAppendException, which appends only the message.
     */
    fun logExceptionMessage(prefix: String, TAG: String, e: Throwable) {
        LogUtils.e(TAG, StringBuilder(prefix).append(e).toString())
    }

    fun logAppendException(TAG: String, builder: StringBuilder, e: Throwable) {
        builder.append(e.message)
        LogUtils.i(TAG, builder.toString())
    }

    fun returnTypeMatches(owner: Class<*>, method: Method, type: Class<*>): Boolean = method.getReturnType().equals(type)

    fun buildString(data: AdEventData, name: String, prefix: String): String {
        return StringBuilder(prefix).append(data).toString()
    }

    /**
     * Fetches the context from the SdkController singleton on every call before converting.
     */
    fun dpToPx(dp: Float): Int {
        val context = SdkController.getInstance().getContext()
        return DensityUtils.toPx(context, dp)
    }

    /**
     * Builds the text as prefix, value, suffix in that order; e.g. value 3, prefix "got " and
     * suffix " items" fail with got 3 items.
     */
    fun failWithMessage(value: Long, prefix: String, suffix: String) {
        Assert.fail(prefix + value + suffix)
    }

    /**
     * Subtracts offset, scales by factor and caps at max, with no lower bound; e.g. value 10,
     * offset 4, factor 3 and max 15 give min(18, 15) = 15, while value 2 gives -6.
     */
    fun computeClampedValue(value: Int, offset: Int, factor: Int, max: Int): Int = Math.min((value - offset) * factor, max)

    /**
     * Skips null and the Disposable.NULL sentinel, so this method never stores either value.
     */
    fun addSubscription(subscriber: ExpressionSubscriber, disposable: Disposable?) {
        if (disposable == null || disposable == Disposable.NULL) {
            return
        }
        subscriber.getSubscriptions().add(disposable)
    }

    fun createJsonWithProperty(parsingContext: ParsingContext, key: String, value: String): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(parsingContext, json, key, value)
        return json
    }

    fun appendExceptionMessage(e: JSONException, builder: StringBuilder): String {
        builder.append(e.message)
        return builder.toString()
    }

    /**
     * Parses the captured group in the given radix; e.g. ff with radix 16 gives 255, and a group
     * that did not match yields null, which parseInt rejects with NumberFormatException.
     */
    fun parseGroupInt(matcher: Matcher, group: Int, radix: Int): Int {
        val text = matcher.group(group)
        return Integer.parseInt(text, radix)
    }

}
