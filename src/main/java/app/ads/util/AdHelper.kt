/*
 * Collects static helpers that an ads integration calls from many places: window inset flags
 * chosen by API level, text spans and text sizes for packed font-size values, VAST XML parsing,
 * traces up a composition's group tables, Compose builders for ad buttons and a full VAST ad
 * screen, HTTP header checks, impression and error mapping, resource closing, and screen
 * orientation. Every helper lives in the companion of an abstract class and keeps no state between
 * calls. A few form chains: parseVastXml wraps a string in a stream and hands it to parseVast, and
 * headersOf trims its arguments before sending each pair through checkHeaderName and
 * checkHeaderValue. validateProgress checks the same kind of progress list that mapProgress walks.
 * The composable helpers cast the composer to lpt8_2 and issue as many impl.implements_(false)
 * calls as impl.n calls before returning.
 */
package app.ads.util

import kotlinx.coroutines.launch
import activities.ActivityCallbacks
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.util.Xml
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.collection.m_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.w
import androidx.compose.material.com8_2
import androidx.compose.material.lpt1
import androidx.compose.runtime.lpt3
import androidx.compose.runtime.lpt8_2
import androidx.compose.runtime.m1_2
import androidx.compose.runtime.q1_2
import androidx.compose.ui.graphics.aux_2
import androidx.compose.ui.graphics.f_2
import androidx.compose.ui.platform.e4_2
import androidx.compose.ui.platform.t2
import callbacks.FunctionCallback
import callbacks.ListenerTask
import checks.RangeChecks as Preconditions
import closing.Closer
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.q2_2
import com.appodeal.ads.revenue.RevenueCurrency
import com.appodeal.ads.revenue.RevenuePrecision
import com.appodeal.ads.utils.Log
import com.appodeal.ads.utils.debug.com7
import com.bumptech.glide.com5_2
import com.chartboost.sdk.view.CBImpressionActivity
import com.google.protobuf.ListValue
import com.google.protobuf.Struct
import com.google.protobuf.Value
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.d0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.p_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v_2
import com.yandex.div2.oa0
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import compat.PlatformCompat
import composables.ComposableLambdaHandle
import composables.ComposableLambdas
import ads.model.ActionType
import ads.model.ActionItem
import ads.model.PrivacySheetParams
import content.RenderElement
import content.RenderingReport
import countdown.CountdownTimer
import countdown.DpSizes
import app.ads2.AdLog
import app.ads2.ScreenOrientation
import app.ads2.ScreenSize
import floats.FloatMath
import fontscale.FontScaleConverters
import internalutil.HeaderText
import internalutil.ThrowHelper
import intl.LocaleList
import intl.LocaleProvider
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.MissingBackpressureException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import kotlin.math.roundToInt
import kotlin.reflect.KFunction
import kotlin.LazyThreadSafetyMode as LazyMode
import logging.Logger
import okhttp3.MediaType
import nodes.NodeReference
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import renderer.RenderSupport
import resources.ResourceOwner
import io.reactivex.rxjava3.internal.util.ExceptionHelper
import slots.ActionSlot
import slots.ContentSlot
import slots.ControlSlot
import slots.OverlaySlot
import tracing.GroupTraceBuilder
import tracing.SlotTraceBuilder
import units.Density
import units.LayoutDirection
import units.LinearFontScaleConverter
import units.ScaledDensity
import units.TextUnitTypes
import units.TextUnits
import vast.VastDocument
import vast.VastTags
import app.compat.ApiCompat

/**
 * Subclasses supply value, isActive and onItems; none of the companion helpers below reads or
 * needs an instance of this class.
 */
abstract class AdHelper {
    abstract fun value(): Int

    abstract fun isActive(): Boolean

    abstract fun onItems(items: ArrayList<*>)

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            // The SDK level is read once so that every branch below tests the same value.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                ApiCompat.setFitSystemWindowsFlags(window, decorFitsSystemWindows)
                return
            }
            if (sdk >= 30) {
                ApiCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
                return
            }
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // Below API 30 the three bits in 0x700 are cleared when the decor should fit and set
            // otherwise, and every other visibility bit is kept; for example 0x1 with
            // decorFitsSystemWindows false becomes 0x701, and 0x701 with true becomes 0x1 again.
            decorView.systemUiVisibility =
                if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
        }

        // On API 26 with a newer target SDK, a window without an opaque background counts as translucent.
        @JvmStatic
        fun isTranslucentOnOreo(activity: CBImpressionActivity): Boolean {
            // Every other API level, and API 26 with a target of 26 or lower, falls through to
            // false.
            if (Build.VERSION.SDK_INT == 26 && activity.applicationInfo.targetSdkVersion > 26) {
                val window = activity.window
                if (window != null) {
                    val decorView = window.decorView
                    if (decorView != null) {
                        val background = decorView.background
                        if (background != null && background.alpha == 255) {
                            return false
                        }
                    }
                }
                // A missing window, a missing decor view, a missing background or an alpha below
                // 255 all reach this line, so any missing piece counts as translucent.
                return true
            }
            return false
        }

        @JvmStatic
        fun applyFontSizeSpan(spannable: Spannable, fontSize: Long, density: Density, start: Int, end: Int) {
            val type = TextUnits.rawType(fontSize)
            if (TextUnitTypes.isSameType(type, 4294967296L)) {
                // For the first type the size is converted to pixels by the density and rounded,
                // and the false flag tells AbsoluteSizeSpan that the number is already in pixels.
                spannable.setSpan(
                    AbsoluteSizeSpan(density.toPx(fontSize).roundToInt(), false),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                return
            }
            if (TextUnitTypes.isSameType(type, 8589934592L)) {
                // For the second type the stored value itself becomes the RelativeSizeSpan
                // multiplier, so a value of 1.5 draws text at one and a half times the surrounding
                // size.
                spannable.setSpan(
                    RelativeSizeSpan(TextUnits.value(fontSize)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        // Looks for the group with key 206 whose node holds the given composition context.
        @JvmStatic
        fun findContextGroup(reader: m1_2, context: androidx.compose.runtime.prn_2, start: Int, end: Int): Int? {
            // Walks sibling groups from start until end and descends only into groups for which
            // reader.finally_ is true, so the first match is found depth-first and null means no
            // group in the range qualifies.
            val groups = reader.default_
            var index = start
            while (index < end) {
                // Each group takes five ints in the table, and the fourth is added to index to
                // jump past the group and everything nested in it; the recursive call below uses
                // the same value as the end of the child range.
                val next = groups[index * 5 + 3] + index
                if (reader.private__2(index) && reader.package__2(index) == 206 &&
                    reader.protected_(index, groups) == androidx.compose.runtime.lpt9_2.super_
                ) {
                    // A group that passes the key and flag tests still counts only if its first
                    // slot holds an lpt5 whose final_ equals the given context.
                    val holder = reader.import_(index, 0) as? androidx.compose.runtime.lpt5
                    if (holder != null && holder.final_ == context) {
                        return index
                    }
                }
                if (reader.finally_(index)) {
                    // Children run from index + 1 up to the next sibling, so the recursion stays
                    // inside the current group, and its depth follows the nesting depth of the
                    // table.
                    val found = findContextGroup(reader, context, index + 1, next)
                    if (found != null) {
                        return found
                    }
                }
                index = next
            }
            return null
        }

        @JvmStatic
        fun applyLocaleSpan(spannable: Spannable, privacyDataResponseBuilder: LocaleList?, castContext: Int, primaryColor: Int) {
            // A null locale list adds no span at all.
            privacyDataResponseBuilder ?: return
            // castContext and primaryColor act only as the span's start and end offsets in setSpan
            // below.
            val locales = privacyDataResponseBuilder.locales
            // From API N the span carries the whole locale list, in order, while older platforms
            // take a single locale.
            val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeArray = locales.map { it.platformLocale }.toTypedArray()
                PlatformCompat.createLocaleSpan(PlatformCompat.createLocaleList(*localeArray))
            } else {
                // Below N an empty list falls back to the first locale that LocaleProvider.shared
                // reports as current, and a non-empty list uses its own first entry.
                val locale = if (locales.isEmpty()) {
                    LocaleProvider.shared.current().first()
                } else {
                    privacyDataResponseBuilder.first()
                }
                LocaleSpan(locale.platformLocale)
            }
            spannable.setSpan(span, castContext, primaryColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        @Throws(Exception::class)
        fun parseVastXml(xml: String?): VastDocument? {
            // TextUtils.isEmpty is true for null too, so the xml!! below cannot meet a null.
            if (TextUtils.isEmpty(xml)) {
                throw Exception()
            }
            var stream: InputStream? = null
            try {
                // The string is encoded with the platform default charset, so the parser sees the
                // same bytes that this encoding produces.
                stream = ByteArrayInputStream(xml!!.toByteArray(charset(Charset.defaultCharset().name())))
                return parseVast(stream)
            } catch (e: Exception) {
                Logger.error("VastXmlParser", e)
                throw Exception()
            } finally {
                // The stream is closed on success and on failure alike, and a failure while
                // closing is logged rather than thrown so it cannot replace the result or the
                // exception already leaving the method.
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (e: Exception) {
                        Logger.error("VastXmlParser", e)
                    }
                }
            }
        }

        @JvmStatic
        fun disabledContentAlpha(composer: lpt3): Float {
            val impl = composer as lpt8_2
            impl.n(621183615)
            impl.n(-1528360391)
            val contentColor = (impl.private__2(androidx.compose.material.lpt5.throws_) as aux_2).throws_
            if ((impl.private__2(lpt1.throws_) as com8_2).finally_()) {
                f_2.strictfp_(contentColor)
            } else {
                f_2.strictfp_(contentColor)
            }
            impl.implements_(false)
            impl.implements_(false)
            return 0.38f
        }

        @JvmStatic
        fun resourceName(owner: ResourceOwner, id: Int): String {
            // Ids without a package part are not resource ids.
            if (id <= 16777215) {
                // 16777215 is 0x00FFFFFF, so every id that reaches this line has a zero top byte;
                // for example id 42 returns "42" without touching resources.
                return id.toString()
            }
            return try {
                // A Resources.NotFoundException during lookup also falls back to the decimal form
                // instead of propagating.
                owner.context.resources.getResourceName(id)
            } catch (e: Resources.NotFoundException) {
                id.toString()
            }
        }

        @JvmStatic
        fun registerActivityCallback(
            callbacks: ActivityCallbacks,
            activity: ComponentActivity,
            callback: Function1<*, *>,
        ): FunctionCallback {
            val wrapped = FunctionCallback(6, callback, false)
            callbacks.register(activity, wrapped)
            return wrapped
        }

        @JvmStatic
        fun referenceTo(element: RenderElement, parent: NodeReference): NodeReference {
            return NodeReference(parent, -1, element.key)
        }

        @JvmStatic
        fun iconButtonContent(
            primaryColor: Long,
            secondaryColor: Long,
            backgroundColor: Long,
            alignment: androidx.compose.ui.com9_2?,
            padding: o_2?,
            contentColor: Long,
            firstIcon: androidx.compose.ui.graphics.painter.com2_2?,
            secondIcon: androidx.compose.ui.graphics.painter.com2_2?,
            composer: lpt3,
            defaults: Int,
        ): ComposableLambdaHandle {
            val impl = composer as lpt8_2
            impl.n(447650301)
            val resolvedPrimary = if ((defaults and 1) != 0) {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.extends_
            } else {
                primaryColor
            }
            // Bit 2 makes the secondary color follow the already resolved primary, so defaults = 2
            // with primaryColor X yields X for both colors.
            val resolvedSecondary = if ((defaults and 2) != 0) resolvedPrimary else secondaryColor
            // The shape comes from a fixed value and no parameter or defaults bit can change it,
            // which is why bit 4 is not tested.
            val shape = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.super_
            val resolvedBackground = if ((defaults and 8) != 0) {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.finally_
            } else {
                backgroundColor
            }
            val resolvedAlignment = if ((defaults and 0x10) != 0) androidx.compose.ui.com3_2.final_ else alignment
            // Bit 0x20 builds padding from one inset value repeated on all four sides.
            val resolvedPadding = if ((defaults and 0x20) != 0) {
                val inset = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.Com1_2.throws_
                o_2(inset, inset, inset, inset)
            } else {
                padding
            }
            val resolvedContentColor = if ((defaults and 0x40) != 0) {
                (impl.private__2(lpt1.throws_) as com8_2).default_()
            } else {
                contentColor
            }
            // Bits 0x80 and 0x100 load the two icons by resource id through com5_2.final_, which
            // is given the composer as well.
            val resolvedFirstIcon = if ((defaults and 0x80) != 0) com5_2.final_(2131231621, impl) else firstIcon
            val resolvedSecondIcon = if ((defaults and 0x100) != 0) com5_2.final_(2131231622, impl) else secondIcon
            // The lambda key and the b0_2 argument order must stay aligned with what b0_2 expects,
            // because the values are passed positionally.
            val content = ComposableLambdas.create(
                impl,
                -545982054,
                b0_2(
                    resolvedAlignment,
                    resolvedPadding,
                    resolvedFirstIcon,
                    resolvedSecondIcon,
                    resolvedContentColor,
                    resolvedPrimary,
                    resolvedSecondary,
                    shape,
                    resolvedBackground,
                ),
            )
            impl.implements_(false)
            return content
        }

        @JvmStatic
        fun adaptiveRenderingContext(report: RenderingReport): HashMap<String, Value>? {
            try {
                val algorithms = report.algorithms
                val toValue = io.bidmachine.ads.networks.adaptiverendering.com2_2.final_
                val listBuilder = ListValue.newBuilder()
                // Each algorithm is converted by the shared function and must come back as a
                // protobuf Value, otherwise the cast throws and the whole method returns null.
                for (algorithm in algorithms) {
                    listBuilder.addValues(toValue.invoke(algorithm) as Value)
                }
                val algorithmList = listBuilder.build()
                val structBuilder = Struct.newBuilder()
                // result, phase and duration are written through com4_2.d, while component and the
                // algorithm list are set here directly as a string Value and a list Value.
                com.bumptech.glide.com4_2.d(structBuilder, "result", report.result)
                com.bumptech.glide.com4_2.d(structBuilder, "phase", report.phase)
                val component = report.component
                val componentValue = Value.newBuilder().setStringValue(component).build()
                structBuilder.putFields("component", componentValue)
                com.bumptech.glide.com4_2.d(structBuilder, "duration", report.duration)
                val algorithmsValue = Value.newBuilder().setListValue(algorithmList).build()
                structBuilder.putFields("algorithms", algorithmsValue)
                val struct = structBuilder.build()
                val contextValue = Value.newBuilder().setStructValue(struct).build()
                val map = HashMap<String, Value>()
                map["adaptive_rendering_context"] = contextValue
                return map
            } catch (e: Throwable) {
                return null
            }
        }

        @JvmStatic
        fun resolveTextSize(size: Long, fontSize: Float, density: Density): Float {
            // Two unit types are handled and any other type returns Float.NaN, so callers must be
            // ready for NaN.
            val type = TextUnits.rawType(size)
            val scale: Float
            if (TextUnitTypes.isSameType(type, 4294967296L)) {
                // With a font scale of at most 1.05 the size goes straight through density.toPx; a
                // NaN fontScale also takes this path because the test is negated.
                if (!(density.fontScale() > 1.05)) {
                    return density.toPx(size)
                }
                // Above that scale the size is taken relative to fontSize expressed in sp; if
                // density.toSp(40f) gave 20 units and size held 30, scale would be 1.5 and the
                // result 60.
                val fontSizeSp = density.toSp(fontSize)
                scale = TextUnits.value(size) / TextUnits.value(fontSizeSp)
            } else {
                if (!TextUnitTypes.isSameType(type, 8589934592L)) {
                    return Float.NaN
                }
                // The second type uses the stored value directly as a multiplier, so 1.5 with
                // fontSize 40 also gives 60.
                scale = TextUnits.value(size)
            }
            return scale * fontSize
        }

        @JvmStatic
        fun boxContent(
            alignment: androidx.compose.ui.com9_2?,
            padding: o_2?,
            contentColor: Long,
            composer: lpt3,
            defaults: Int,
        ): ComposableLambdaHandle {
            val impl = composer as lpt8_2
            impl.n(716005120)
            val resolvedAlignment = if ((defaults and 1) != 0) androidx.compose.ui.com3_2.h else alignment
            val resolvedPadding = if ((defaults and 2) != 0) {
                val inset = 0f
                o_2(inset, inset, inset, inset)
            } else {
                padding
            }
            val resolvedContentColor = if ((defaults and 4) != 0) {
                (impl.private__2(lpt1.throws_) as com8_2).default_()
            } else {
                contentColor
            }
            val content = ComposableLambdas.create(impl, 1967084142, d0_2(resolvedAlignment, resolvedPadding, resolvedContentColor))
            impl.implements_(false)
            return content
        }

        // Hex digits without leading zeros.
        @JvmStatic
        fun toHexString(value: Int): String {
            // Zero is answered up front, since the loop below would otherwise strip every
            // character and leave nothing.
            if (value == 0) {
                return "0"
            }
            val digits = okio.internal.com2_2.throws_
            // Each nibble is masked with 0xf after the shift, so a negative value yields all eight
            // digits of its two's complement form and never indexes outside the digit table.
            val chars = charArrayOf(
                digits[(value shr 28) and 0xf],
                digits[(value shr 24) and 0xf],
                digits[(value shr 20) and 0xf],
                digits[(value shr 16) and 0xf],
                digits[(value shr 12) and 0xf],
                digits[(value shr 8) and 0xf],
                digits[(value shr 4) and 0xf],
                digits[value and 0xf],
            )
            var start = 0
            // Leading characters equal to '0' are skipped, and start can never pass 8; for 26 the
            // first six nibbles are zero, so only the last two characters are returned.
            while (start < 8 && chars[start] == '0') {
                start++
            }
            return chars.concatToString(start, 8)
        }

        @JvmStatic
        fun toImpressionLevelData(data: ImpressionData?): ImpressionLevelData? {
            try {
                val rawData = data?.rawData ?: return null
                val json = JSONObject(rawData)
                // A missing or non-numeric revenueUSD string becomes 0.0 rather than an error.
                val revenue = json.optString("revenueUSD").toDoubleOrNull() ?: 0.0
                // ecpm is revenue per thousand impressions, so a revenue of 0.0025 gives an ecpm
                // of 2.5.
                val ecpm = 1000.0 * revenue
                // The currency is always USD, matching the revenueUSD field that was read.
                val currency = RevenueCurrency.USD.stringValue
                val precisionName = json.optString("precision")
                // Only the exact strings publisher_defined and estimated are recognised, and
                // anything else, including an empty string, maps to Undefined.
                val precision = when (precisionName) {
                    "publisher_defined" -> RevenuePrecision.PublisherDefined
                    "estimated" -> RevenuePrecision.Estimated
                    else -> RevenuePrecision.Undefined
                }
                val network = json.optJSONObject("network")
                // networkName is null only when the network object is absent; an object without a
                // name gives an empty string from optString.
                val networkName = network?.optString("name")
                return ImpressionLevelData(null, ecpm, revenue, currency, precision, networkName, null, false)
            } catch (e: Exception) {
                Log.log(e)
                return null
            }
        }

        @JvmStatic
        fun onError(error: Throwable?) {
            val reported: Throwable = if (error == null) {
                // A null error is replaced by a NullPointerException carrying a fixed message.
                ExceptionHelper.createNullPointerException("onError called with a null Throwable.")
            } else if (error !is OnErrorNotImplementedException && error !is MissingBackpressureException &&
                error !is IllegalStateException && error !is NullPointerException &&
                error !is IllegalArgumentException && error !is CompositeException
            ) {
                // Errors outside the listed types are wrapped in UndeliverableException, while the
                // listed types are reported unchanged.
                UndeliverableException(error)
            } else {
                error
            }
            reported.printStackTrace()
            val thread = Thread.currentThread()
            // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler
            // is set, so the call always has a handler to reach.
            thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
        }

        @JvmStatic
        fun collectReaderTrace(reader: m1_2, group: Int, data: Int?): ArrayList<*> {
            var payload: Any? = data
            val builder: GroupTraceBuilder = SlotTraceBuilder(reader)
            var current = group
            var parent = reader.transient_(current)
            // The anchor of each level is kept so that the next, outer level can be paired with
            // the anchor of the child it contains.
            var anchor = reader.throws_(current)
            while (current >= 0) {
                // The first entry carries the given data, and every later entry carries the anchor
                // of the group one level below.
                builder.add(reader.throws_.while_(current), payload)
                if (parent >= 0) {
                    val parentAnchor = reader.throws_(parent)
                    val grandParent = reader.transient_(parent)
                    val previousAnchor = anchor
                    anchor = parentAnchor
                    current = parent
                    parent = grandParent
                    payload = previousAnchor
                    continue
                }
                // A negative parent ends the loop, because current becomes negative before the
                // while test runs again.
                current = parent
                payload = anchor
            }
            return builder.items as ArrayList<*>
        }

        @JvmStatic
        fun reverseBytes(value: Int): Int {
            return ((value and 0xff) shl 24) or
                ((value and 0xffffff.inv()) ushr 24) or
                ((value and 0xff0000) ushr 8) or
                ((value and 0xff00) shl 8)
        }

        @JvmStatic
        fun validateProgress(progress: androidx.collection.d_2) {
            val values = progress.throws_
            val size = progress.default_
            var inRange = true
            for (index in 0 until size) {
                val value = values[index]
                // The && keeps inRange false after the first value out of range, so one bad value
                // decides the result; an empty list passes both checks.
                inRange = inRange && 0f <= value && value <= 1f
            }
            if (inRange) {
                // A descent between neighbours counts as one wrap, so [0.2, 0.6, 0.9, 0.1] passes
                // with one wrap while [0.5, 0.1, 0.8, 0.3] fails with two.
                val wraps = (1 until progress.default_).count { progress.default_(it) < progress.default_(it - 1) }
                if (wraps <= 1) {
                    return
                }
                oa0.throw_("FloatMapping - Progress wraps more than once: " + androidx.collection.d_2.extends_(progress, 31))
                return
            }
            oa0.throw_("FloatMapping - Progress outside of range: " + androidx.collection.d_2.extends_(progress, 31))
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values is negative exactly when either one is negative, so one test
            // covers both; comparing size - offset with byteCount avoids overflowing offset +
            // byteCount. For size 10, offset 8 and count 3 only 2 bytes remain, so the check
            // fails.
            if ((offset or byteCount) >= 0L && offset <= size && size - offset >= byteCount) {
                return
            }
            oa0.package__2(
                com.applovin.impl.Com1_2.private__2(
                    byteCount,
                    " byteCount=",
                    androidx.compose.ui.lpt7_2.const_(size, "size=", " offset=").append(offset),
                ),
            )
        }

        @JvmStatic
        fun notifyInitStatus(listener: MolocoInitializationListener, status: MolocoInitStatus) {
            val task = ListenerTask(17, listener, status)
            com.moloco.sdk.internal.scheduling.com3_2.throws_.launch(
                block = com.moloco.sdk.internal.scheduling.com2_2(task, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
            )
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            val length = value.length
            for (index in 0 until length) {
                val c = value[index]
                if (c != '\t' && (' ' > c || c >= '\u007f')) {
                    oa0.throw_(
                        HeaderText.format("Unexpected char %#04x at %d in %s value", c.code, index, name)
                            + (if (HeaderText.isSensitiveHeader(name)) "" else ": $value"),
                    )
                    return
                }
            }
        }

        @JvmStatic
        fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(AdHelper::class.java.classLoader, arrayOf<Class<*>>(type), handler))
        }

        @JvmStatic
        fun <T> createLazy(mode: LazyMode, initializer: Function0<T>): Lazy<T> {
            return when (mode) {
                LazyMode.SYNCHRONIZED -> lazy(LazyMode.SYNCHRONIZED, initializer)
                LazyMode.PUBLICATION -> lazy(LazyMode.PUBLICATION, initializer)
                LazyMode.NONE -> lazy(LazyMode.NONE, initializer)
            }
        }

        @JvmStatic
        fun parseNotificationContent(json: String?): PrivacySheetParams? {
            return runCatching {
                val root = JSONObject(json)
                val title = root.optString("title")
                val subtitle = root.optString("subtitle")
                // Missing title or subtitle give empty strings, and a missing actions array gives
                // an empty action list.
                val actions = root.optJSONArray("actions") ?: JSONArray()
                val list = ArrayList<ActionItem>()
                val length = actions.length()
                for (index in 0 until length) {
                    // getJSONObject throws on an entry that is not an object, and that discards
                    // the whole result rather than just that entry.
                    val item = actions.getJSONObject(index)
                    val typeName = item.optString("type")
                    // The type name is matched case-insensitively against ActionType names, and an
                    // action with an unknown type is skipped while the others are kept.
                    val type = ActionType.values().firstOrNull { it.name.equals(typeName, ignoreCase = true) } ?: continue
                    val actionTitle = item.optString("title")
                    val data = item.optString("data")
                    // A blank icon string is treated as no icon.
                    val icon = item.optString("icon").takeUnless { it.isBlank() }
                    val bitmap: Bitmap? = if (icon == null) {
                        null
                    } else {
                        // A Base64 string that cannot be decoded, or bytes that BitmapFactory
                        // cannot read, leave the bitmap null but still keep the action.
                        runCatching {
                            val bytes = icon.toByteArray(Charsets.UTF_8)
                            val decoded = try {
                                Base64.decode(bytes, Base64.NO_WRAP)
                            } catch (e: Throwable) {
                                null
                            }
                            if (decoded != null) BitmapFactory.decodeByteArray(decoded, 0, decoded.size) else null
                        }.getOrNull()
                    }
                    list.add(ActionItem(type, actionTitle, data, bitmap))
                }
                PrivacySheetParams(title, subtitle, list)
            }.getOrNull()
        }

        @JvmStatic
        fun adButtonBox(
            state: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.con_2,
            modifier: androidx.compose.ui.prn_2?,
            onClick: Function0<*>,
            enabled: Boolean,
            color: Long,
            size: Long,
            backgroundColor: Long,
            countdown: com.moloco.sdk.internal.ortb.model.c_2?,
            composer: lpt3,
            changed: Int,
        ) {
            val impl = composer as lpt8_2
            impl.o(-913983839)
            // Each parameter has its own two-bit field in dirty, filled only when the caller left
            // that field zero in changed; impl.throw_, while_ or super_ returning true picks the
            // higher bit of the pair.
            var dirty = if ((changed and 6) == 0) (if (impl.throw_(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.throw_(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.throw_(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.while_(enabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.super_(color)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.super_(size)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.super_(backgroundColor)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (impl.throw_(countdown)) 8388608 else 4194304)
            }
            // 4793490 is 0x492492, which is the mask with bit 0 cleared, so this branch runs only
            // when every masked field shows its higher bit, bit 0 is clear and impl.public__2() is
            // true.
            if ((dirty and 0x492493) == 4793490 && impl.public__2()) {
                impl.h()
            } else {
                impl.j()
                // A set bit 0 in changed together with a false impl.final_() calls impl.h() before
                // the box is built.
                if ((changed and 1) != 0 && !impl.final_()) {
                    impl.h()
                }
                impl.instanceof_()
                // Width and height are packed into one long.
                val sizeModifier = w.super_(
                    w.default_,
                    DpSizes.width(size),
                    Float.fromBits((size and 0xffffffffL).toInt()),
                )
                val alignment = androidx.compose.ui.com3_2.c
                impl.n(733328855)
                val measurePolicy = androidx.compose.foundation.layout.lpt3.super_(alignment, false, impl, 6)
                impl.n(-1323940314)
                val density = impl.private__2(t2.import_) as Density
                val layoutDirection = impl.private__2(t2.volatile_) as LayoutDirection
                val viewConfiguration = impl.private__2(t2.instanceof_) as e4_2
                val factory = androidx.compose.ui.node.nul.default_
                val skippable = androidx.compose.ui.layout.aux_2.package__2(sizeModifier)
                impl.p()
                // impl.g chooses between impl.abstract_ with the node factory and impl.y, and the
                // setter calls that follow run in either case.
                if (impl.g) {
                    impl.abstract_(factory)
                } else {
                    impl.y()
                }
                impl.const_ = false
                // Measure policy, density and layout direction are written in this order through
                // com2_2.class_, each with its own node property.
                androidx.compose.runtime.com2_2.class_(impl, measurePolicy, androidx.compose.ui.node.nul.throw_)
                androidx.compose.runtime.com2_2.class_(impl, density, androidx.compose.ui.node.nul.finally_)
                androidx.compose.runtime.com2_2.class_(impl, layoutDirection, androidx.compose.ui.node.nul.while_)
                skippable.invoke(
                    android.support.v4.media.Com1_2.finally_(impl, viewConfiguration, androidx.compose.ui.node.nul.import_, impl),
                    impl,
                    0,
                )
                impl.n(2058660585)
                impl.n(-2137368960)
                impl.n(523922004)
                // The countdown is drawn only when state is a prn_2, a countdown was given and
                // state.throws_ is true.
                if (state is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.prn_2 && countdown != null) {
                    if (state.throws_) {
                        // Shifting dirty right by 21 moves the countdown field from bits 22 and 23
                        // down to bits 1 and 2, which the 0xe mask keeps.
                        CountdownTimer.render(countdown, state.default_, state.extends_, impl, (dirty shr 21) and 0xe)
                    }
                }
                impl.implements_(false)
                androidx.compose.animation.lpt4.super_(
                    state,
                    modifier,
                    null,
                    ComposableLambdas.create(
                        impl,
                        -1264027403,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.nul(onClick, enabled, color, size, backgroundColor),
                    ),
                    impl,
                    (dirty and 0xe) or 0xc00 or (dirty and 0x70),
                    4,
                )
                android.support.v4.media.Com1_2.public__2(impl, false, false, true, false)
                impl.implements_(false)
            }
            // The stored lambda receives the original changed value rather than dirty, together
            // with every argument.
            val scope = impl.synchronized_()
            if (scope != null) {
                scope.finally_ = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.lpt9_2(
                    state,
                    modifier,
                    onClick,
                    enabled,
                    color,
                    size,
                    backgroundColor,
                    countdown,
                    changed,
                )
            }
        }

        @JvmStatic
        fun vastAdScreen(
            ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.e_2,
            modifier: androidx.compose.ui.prn_2?,
            backgroundColor: Long,
            content: ContentSlot,
            firstAction: ActionSlot,
            secondAction: ActionSlot,
            topSlot: ContentSlot?,
            config: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.c_2,
            overlay: OverlaySlot,
            controlSlot: ControlSlot?,
            bottomSlot: ContentSlot,
            tracker: r_2,
            composer: lpt3,
            changed: Int,
            defaults: Int,
        ) {
            val slotFlags = 6
            val impl = composer as lpt8_2
            impl.o(1056246356)
            val base = (if (impl.throw_(ad)) 4 else 2) or changed
            // Bit 2 of defaults means the modifier was not given, in which case its dirty field is
            // set to 0x30 and no comparison is made.
            val modifierDefaulted = defaults and 2
            var resolvedModifier = modifier
            var dirty = if (modifierDefaulted != 0) {
                base or 0x30
            } else {
                base or (if (impl.throw_(modifier)) 32 else 16)
            }
            // The content and config fields are always computed, because they are OR-ed in without
            // looking at changed.
            dirty = (if ((changed and 0x180) == 0) dirty or (if (impl.super_(backgroundColor)) 256 else 128) else dirty) or
                (if (impl.throw_(content)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.throw_(firstAction)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.throw_(secondAction)) 131072 else 65536)
            }
            dirty = (if ((changed and 0x180000) == 0) dirty or (if (impl.throw_(topSlot)) 1048576 else 524288) else dirty) or
                (if (impl.throw_(config)) 8388608 else 4194304)
            dirty = (if ((changed and 0x6000000) == 0) dirty or (if (impl.throw_(overlay)) 67108864 else 33554432) else dirty) or
                (if ((defaults and 0x200) == 0 && impl.throw_(controlSlot)) 536870912 else 268435456)
            // A second dirty word holds the fields for bottomSlot and tracker, since the first
            // word has no room left.
            val dirty1 = (if (impl.throw_(bottomSlot)) 4 else 2) or (if (impl.throw_(tracker)) 32 else 16)
            val controls: ControlSlot?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && impl.public__2()) {
                impl.h()
                controls = controlSlot
            } else {
                impl.j()
                val emptyModifier = androidx.compose.ui.lpt8_2.throws_
                if ((changed and 1) != 0 && !impl.final_()) {
                    impl.h()
                    if ((defaults and 0x200) != 0) {
                        controls = controlSlot
                        // 0x8fffffff clears bits 28 to 30, which drops the dirty field of a
                        // defaulted controlSlot.
                        dirty = dirty and 0x8fffffff.toInt()
                    } else {
                        controls = controlSlot
                    }
                } else {
                    if (modifierDefaulted != 0) {
                        // A defaulted modifier becomes the empty modifier; a null modifier without
                        // bit 2 fails at the !! below.
                        resolvedModifier = emptyModifier
                    }
                    if ((defaults and 0x200) != 0) {
                        // A defaulted controlSlot is built here with null arguments, and that
                        // built value is used in place of the parameter.
                        controls = io.sentry.config.Com1_2.this_(null, null, impl, 3)
                        dirty = dirty and 0x8fffffff.toInt()
                    } else {
                        controls = controlSlot
                    }
                }
                impl.instanceof_()
                val boxModifier = androidx.compose.foundation.lpt3.extends_(
                    resolvedModifier!!.super_(w.default_),
                    backgroundColor,
                    f_2.throws_,
                )
                impl.n(733328855)
                // The same node setup as in adButtonBox follows, using the com3_2.final_ alignment
                // and the background modifier.
                val measurePolicy = androidx.compose.foundation.layout.lpt3.super_(androidx.compose.ui.com3_2.final_, false, impl, 0)
                impl.n(-1323940314)
                val density = impl.private__2(t2.import_) as Density
                val layoutDirection = impl.private__2(t2.volatile_) as LayoutDirection
                val viewConfiguration = impl.private__2(t2.instanceof_) as e4_2
                val factory = androidx.compose.ui.node.nul.default_
                val skippable = androidx.compose.ui.layout.aux_2.package__2(boxModifier)
                impl.p()
                if (impl.g) {
                    impl.abstract_(factory)
                } else {
                    impl.y()
                }
                impl.const_ = false
                androidx.compose.runtime.com2_2.class_(impl, measurePolicy, androidx.compose.ui.node.nul.throw_)
                androidx.compose.runtime.com2_2.class_(impl, density, androidx.compose.ui.node.nul.finally_)
                androidx.compose.runtime.com2_2.class_(impl, layoutDirection, androidx.compose.ui.node.nul.while_)
                skippable.invoke(
                    android.support.v4.media.Com1_2.finally_(impl, viewConfiguration, androidx.compose.ui.node.nul.import_, impl),
                    impl,
                    0,
                )
                impl.n(2058660585)
                impl.n(-2137368960)
                val vastAd = ad as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.lpt9_2
                val stateFlow = vastAd.e
                // The ad's state flow is collected as a composition state, and its current value
                // is read for the animated content and again for the event effect.
                val state = androidx.compose.runtime.com2_2.private__2(stateFlow, impl, 0)
                androidx.compose.animation.lpt4.super_(
                    state.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2,
                    null,
                    null,
                    ComposableLambdas.create(impl, -1837331254, s_2(config, content, overlay, controls, bottomSlot, tracker, ad)),
                    impl,
                    3072,
                    6,
                )
                // The ad, the two action slots and the current state go to
                // RenderSupport.adEventsEffect, with flags that move each argument's dirty field
                // into its position in the callee.
                RenderSupport.adEventsEffect(
                    ad,
                    state.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2,
                    secondAction,
                    firstAction,
                    impl,
                    ((dirty shl 3) and 0x70) or 6 or ((dirty shr 6) and 0x1c00) or (dirty and 0xe000),
                )
                impl.n(-1443724119)
                val empty = androidx.compose.runtime.lpt2.throws_
                val boxScope = androidx.compose.foundation.layout.lpt8_2.throws_
                if (topSlot != null) {
                    // The top slot is composed only when present, and its visibility is read from
                    // a second flow of the ad.
                    val visible = androidx.compose.runtime.com2_2.private__2(vastAd.f, impl, 0).value as Boolean
                    impl.n(1864315475)
                    val adChanged = impl.throw_(ad)
                    var first = impl.b()
                    // impl.b() returns the stored slot value, and a new t_2 is built and stored
                    // with impl.v only when impl.throw_(ad) reports a different ad or the slot
                    // still holds the empty marker.
                    if (adChanged || first === empty) {
                        first = t_2(ad)
                        impl.v(first)
                    }
                    val firstFunction = first as KFunction<*>
                    impl.implements_(false)
                    impl.n(1864316968)
                    val adChanged1 = impl.throw_(ad)
                    var second = impl.b()
                    if (adChanged1 || second === empty) {
                        second = u_2(ad)
                        impl.v(second)
                    }
                    val secondFunction = second as KFunction<*>
                    impl.implements_(false)
                    topSlot.invoke(boxScope, visible, stateFlow, firstFunction, secondFunction, impl, slotFlags)
                }
                impl.implements_(false)
                // The privacy button is placed with alignment com3_2.g on the empty modifier, with
                // 12 passed to k_2.finally_; it is composed whether or not a top slot exists.
                val privacyModifier = k_2.finally_(
                    androidx.compose.foundation.layout.lpt8_2.throws_(emptyModifier, androidx.compose.ui.com3_2.g),
                    12,
                )
                impl.n(-1665380566)
                val privacyHandler = com.moloco.sdk.service_locator.com9_2.throws_()
                impl.n(-819746537)
                // The click handler is rebuilt only when the privacy handler or the fixed URL
                // string compares as changed, and otherwise the stored instance is reused.
                val handlerChanged = impl.throw_(privacyHandler) or
                    impl.throw_("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
                var click = impl.b()
                if (handlerChanged || click === empty) {
                    click = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.Com1_2(privacyHandler, 0)
                    impl.v(click)
                }
                val onPrivacyClick = click as Function1<*, *>
                impl.implements_(false)
                val privacyButton = ComposableLambdas.create(
                    impl,
                    781429248,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.com3_2(privacyModifier, onPrivacyClick),
                )
                impl.implements_(false)
                impl.n(-1443710796)
                val adChanged2 = impl.throw_(ad)
                var third = impl.b()
                // v_2 is cached in the same way, keyed on the ad, and is handed to the privacy
                // button together with the state flow.
                if (adChanged2 || third === empty) {
                    third = v_2(ad)
                    impl.v(third)
                }
                val thirdFunction = third as KFunction<*>
                impl.implements_(false)
                privacyButton.invoke(boxScope, thirdFunction, stateFlow, impl, slotFlags)
                android.support.v4.media.Com1_2.public__2(impl, false, false, true, false)
                impl.implements_(false)
            }
            val scope = impl.synchronized_()
            if (scope != null) {
                // The stored lambda gets the resolved modifier and controls, along with the
                // original changed and defaults.
                scope.finally_ = p_2(
                    ad,
                    resolvedModifier,
                    backgroundColor,
                    content,
                    firstAction,
                    secondAction,
                    topSlot,
                    config,
                    overlay,
                    controls,
                    bottomSlot,
                    tracker,
                    changed,
                    defaults,
                )
            }
        }

        @JvmStatic
        fun charsetOf(mediaType: MediaType): Charset? {
            val name = mediaType.parameter("charset")
            if (name != null) {
                return try {
                    Charset.forName(name)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            return null
        }

        @JvmStatic
        fun <T> synchronizedLazy(initializer: Function0<T>): Lazy<T> {
            return lazy(initializer)
        }

        @JvmStatic
        fun mapProgress(from: androidx.collection.d_2, to: androidx.collection.d_2, progress: Float): Float {
            require(0f <= progress && progress <= 1f) { "Invalid progress: $progress" }
            // Segments join neighbouring entries, the last joins back to the first, and one whose
            // end is below its start wraps through 1; first throws when no segment matches, which
            // also covers an empty list.
            val index = (0 until from.default_).first { candidate ->
                val start = from.default_(candidate)
                val end = from.default_((candidate + 1) % from.default_)
                if (end >= start) start <= progress && progress <= end else progress >= start || progress <= end
            }
            val next = (index + 1) % from.default_
            val span = FloatMath.positiveModulo(from.default_(next) - from.default_(index), 1f)
            // A segment shorter than 0.001 gives a fraction of 0.5 instead of dividing by nearly
            // zero. With from [0.0, 0.5], to [0.0, 0.25] and progress 0.25, index is 0, the span
            // 0.5, the fraction 0.5 and the result 0.125.
            val fraction = if (span < 0.001f) 0.5f else FloatMath.positiveModulo(progress - from.default_(index), 1f) / span
            return FloatMath.positiveModulo(
                FloatMath.positiveModulo(to.default_(next) - to.default_(index), 1f) * fraction + to.default_(index),
                1f,
            )
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): okhttp3.con_2? {
            // An odd count fails with the alternating-pairs message and returns null.
            if (namesAndValues.size % 2 == 0) {
                // The spread copies the arguments, so trimming never writes into the caller's
                // array.
                val trimmed: Array<String?> = arrayOf(*namesAndValues)
                for (index in trimmed.indices) {
                    val value = trimmed[index]
                    // A single null anywhere fails and returns null before any check is made.
                    if (value == null) {
                        Preconditions.fail("Headers cannot be null")
                        return null
                    }
                    trimmed[index] = value.trim()
                }
                // Names sit at even indexes and values right after them, and each pair is checked
                // only after every element has been trimmed, so "  Accept " is checked and stored
                // as "Accept".
                for (index in 0..trimmed.size - 1 step 2) {
                    val name = trimmed[index]!!
                    val value = trimmed[index + 1]!!
                    checkHeaderName(name)
                    checkHeaderValue(value, name)
                }
                return okhttp3.con_2(trimmed)
            }
            Preconditions.fail("Expected alternating header names and values")
            return null
        }

        @JvmStatic
        fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (index in 0 until byteCount) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun toLoadingError(error: AdRequestError): LoadingError {
            // Codes 1 to 4 map to their own errors, and any other code, including unknown future
            // ones, is reported as NoFill just like code 4.
            return when (error.code) {
                1 -> LoadingError.InternalError
                2 -> LoadingError.IncorrectAdunit
                3 -> LoadingError.ConnectionError
                4 -> LoadingError.NoFill
                else -> LoadingError.NoFill
            }
        }

        @JvmStatic
        fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable == null) {
                return
            }
            // Without a pending cause the object is closed directly, and an exception from close
            // reaches the caller.
            if (cause == null) {
                if (closeable is AutoCloseable) {
                    closeable.close()
                    return
                }
                if (closeable is ExecutorService) {
                    PlatformCompat.closeExecutor(closeable)
                    return
                }
                if (closeable is TypedArray) {
                    closeable.recycle()
                    return
                }
                if (closeable is MediaMetadataRetriever) {
                    closeable.release()
                    return
                }
                if (closeable is MediaDrm) {
                    closeable.release()
                    return
                }
                if (closeable is DrmManagerClient) {
                    closeable.release()
                    return
                }
                if (closeable is ContentProviderClient) {
                    closeable.release()
                    return
                }
                ThrowHelper.unsupportedCloseable()
                return
            }
            try {
                // With a pending cause, a failure while closing is attached to that cause as a
                // suppressed exception, so the original error stays the one being reported.
                Closer.close(closeable)
            } catch (e: Throwable) {
                RenderSupport.addSuppressed(cause, e)
            }
        }

        @JvmStatic
        fun applyColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16 is the unspecified color.
            if (color != 16L) {
                // The packed color is converted by f_2.synchronized_ into the int that
                // ForegroundColorSpan takes.
                spannable.setSpan(ForegroundColorSpan(f_2.synchronized_(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        @JvmStatic
        fun detectOrientation(context: Context?, sizeProvider: ScreenSize): ScreenOrientation {
            if (context == null) {
                return ScreenOrientation.PORTRAIT
            }
            try {
                val size = sizeProvider.deviceSize
                val windowManager = context.getSystemService("window") as WindowManager?
                val rotation = windowManager?.defaultDisplay?.rotation ?: 0
                val width = size.width
                val height = size.height
                val portrait = if (width == height) {
                    // A square size cannot decide on its own, so the configuration orientation
                    // decides, with any value other than 2 treated as portrait.
                    context.resources.configuration.orientation != 2
                } else {
                    width < height
                }
                // Odd rotations swap the natural orientation.
                if (if (rotation != 0 && rotation != 2) !portrait else portrait) {
                    // For example, 1080 by 1920 at rotation 0 returns PORTRAIT here, while the
                    // same size at rotation 1 inverts the flag and falls through to PORTRAIT_LEFT
                    // below.
                    return when (rotation) {
                        0 -> ScreenOrientation.PORTRAIT
                        1 -> ScreenOrientation.LANDSCAPE_LEFT
                        2 -> ScreenOrientation.PORTRAIT_REVERSE
                        3 -> ScreenOrientation.LANDSCAPE_RIGHT
                        else -> ScreenOrientation.PORTRAIT
                    }
                }
                return when (rotation) {
                    0 -> ScreenOrientation.LANDSCAPE
                    1 -> ScreenOrientation.PORTRAIT_LEFT
                    2 -> ScreenOrientation.LANDSCAPE_REVERSE
                    3 -> ScreenOrientation.PORTRAIT_RIGHT
                    else -> ScreenOrientation.LANDSCAPE
                }
            } catch (e: Exception) {
                AdLog.error("Cannot getOrientation", e)
                return ScreenOrientation.LANDSCAPE
            }
        }

        @JvmStatic
        fun createDensity(context: Context): ScaledDensity {
            val fontScale = context.resources.configuration.fontScale
            return ScaledDensity(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleConverters.forScale(fontScale) ?: LinearFontScaleConverter(fontScale),
            )
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // An empty name fails with "name is empty"; otherwise only characters from '!' up to
            // but not including 0x7f are allowed, so unlike values a name may hold no space or
            // tab.
            if (name.length > 0) {
                val length = name.length
                for (index in 0 until length) {
                    val c = name[index]
                    if ('!' > c || c >= '\u007f') {
                        oa0.throw_(HeaderText.format("Unexpected char %#04x at %d in header name: %s", c.code, index, name))
                        // Only the first bad character is reported before the loop ends.
                        break
                    }
                }
                return
            }
            Preconditions.fail("name is empty")
        }

        @JvmStatic
        @Throws(Exception::class)
        fun parseVast(stream: InputStream?): VastDocument? {
            // A null stream or a document that ends at once both throw a plain Exception, while a
            // document without a VAST element returns null.
            if (stream == null) {
                throw Exception()
            }
            val parser = Xml.newPullParser()
            // With namespace processing off, a prefixed tag name reaches VastTags.sameName exactly
            // as written.
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
            // A null encoding lets the parser detect the encoding from the stream itself.
            parser.setInput(stream, null)
            var next = parser.next()
            if (next == XmlPullParser.END_DOCUMENT) {
                throw Exception()
            }
            // The scan stops at the first end tag, so VAST must open before any element closes; in
            // "<root><VAST>" it is found, but after an empty element such as "<Wrapper/>" the
            // method returns null.
            while (next != XmlPullParser.END_TAG && next != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    next = parser.next()
                    continue
                }
                if (VastTags.sameName(parser.name, "VAST")) {
                    // VastDocument receives the parser positioned on the VAST start tag.
                    return VastDocument(parser)
                }
                next = parser.next()
            }
            return null
        }

        @JvmStatic
        fun collectWriterTrace(writer: q1_2, data: Int?, group: Int, parentGroup: Int?): List<*> {
            var payload: Any? = data
            if (!writer.class_ && writer.interface_() != 0) {
                val builder: GroupTraceBuilder = SlotTraceBuilder(writer)
                var current = group
                var parent: Int
                // The parent comes from parentGroup when given, else from writer.catch_, and only
                // a negative catch_ triggers a lookup through writer.static_.
                if (parentGroup != null) {
                    parent = parentGroup
                } else {
                    parent = writer.catch_
                    if (parent < 0) {
                        parent = writer.static_(current, writer.default_)
                    }
                }
                if (data == null) {
                    // With no data, the first payload is computed as writer.package__2 minus the
                    // value writer.b gives for the group, plus the count of extras recorded for
                    // the group, taken as 0 when none exist.
                    val slotOffset = writer.package__2 - writer.b(writer.transient_(current), writer.default_)
                    val extras = writer.instanceof_
                    val extraCount = if (extras != null) (extras.default_(current) as m_2?)?.default_ ?: 0 else 0
                    payload = slotOffset + extraCount
                }
                while (current >= 0) {
                    builder.add(writer.c(current), payload)
                    // Each entry after the first carries writer.default_ of the group one level
                    // below, which is how the writer trace pairs parents with their children.
                    payload = writer.default_(current)
                    if (parent >= 0) {
                        val grandParent = writer.static_(parent, writer.default_)
                        current = parent
                        parent = grandParent
                        continue
                    }
                    current = parent
                }
                return builder.items as ArrayList<*>
            }
            return emptyList<Any>()
        }

        @JvmStatic
        fun toSettingItems(items: ArrayList<JSONObject>?, flag: Boolean): ArrayList<com7> {
            val result = ArrayList<com7>()
            if (items != null && !items.isEmpty()) {
                for (item in items) {
                    try {
                        var version = "-1"
                        // Status is passed through q2_2.finally_, and the result also serves as
                        // the name when no package name can be used.
                        val status: String = q2_2.finally_(item.getString("status"))
                        val name: String
                        if (item.has("package_name")) {
                            val packageName = item.getString("package_name")
                            // "name:version"
                            val parts = Regex(":").split(packageName).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // Trailing empty pieces are dropped before this test, so ":" yields no
                            // parts and the name falls back to status, while "pkg" alone keeps
                            // version -1.
                            name = if (parts.isEmpty()) status else parts[0]
                            if (parts.size >= 2) {
                                version = parts[1]
                            }
                        } else {
                            version = "-1"
                            name = status
                        }
                        // position counts only the items already added, so it can differ from
                        // index once an earlier entry has been skipped.
                        val position = result.size
                        // index is looked up with indexOf, which returns the first element equal
                        // to the current one.
                        val index = items.indexOf(item)
                        val ecpm = item.getString("ecpm")
                        result.add(com7(name, status, version, position, ecpm, index, flag))
                    } catch (e: Exception) {
                        Log.log(e)
                    }
                }
            }
            return result
        }
    }
}
