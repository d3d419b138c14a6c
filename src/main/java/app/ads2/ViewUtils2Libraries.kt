@file:Suppress("UNCHECKED_CAST")

package app.ads2

import kotlinx.coroutines.launch
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.core.graphics.drawable.IconCompat
import chart.BloodOxygenChartData
import charts.BloodOxygenChartSettings
import chart.BloodPressureChartData
import chart.FloatRangeData
import chart.LabelValuePair
import chart.LabeledIntRange
import charts.MetricChartData
import chart.PulseChartData
import chart.SleepChartData
import charts.StepChartSettings
import chart.WorkoutChartData
import com.appodeal.ads.ext.asFailure
import com.appodeal.ads.ext.asSuccess
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.network.HttpError
import com.appodeal.ads.network.NetworkStatus
import com.appodeal.ads.network.retry.Retriable
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams
import com.yandex.div2.oa0
import app.device.AppPreferences
import core.FeatureState
import app.device.AppContext
import hu.selronia.tibowa.R
import hu.selronia.tibowa.db.BloodOxygenEntity
import hu.selronia.tibowa.db.BloodPressureEntity
import hu.selronia.tibowa.db.MeasurementType
import hu.selronia.tibowa.db.PulseEntity
import hu.selronia.tibowa.db.SleepEntity
import hu.selronia.tibowa.db.SleepStage
import hu.selronia.tibowa.db.SleepValueEntity
import hu.selronia.tibowa.db.ActivityEntity
import hu.selronia.tibowa.db.WorkoutEntity
import hu.selronia.tibowa.db.ActivityType
import hu.selronia.tibowa.db.HealthDataQuery
import hu.selronia.tibowa.db.WorkoutValueEntity
import hu.selronia.tibowa.db.WorkoutFunction
import hu.selronia.tibowa.model.DailyPeriodModel
import hu.selronia.tibowa.model.SleepEntityWeekMonthYearModel
import hu.selronia.tibowa.model.WorkoutEntityWeekMonthYearModel
import hu.selronia.tibowa.uimanager.ScheduleUtils
import hu.selronia.tibowa.uimanager.NumberFormatUtils
import hu.selronia.tibowa.uimanager.WorkoutAndDrawableManager
import java.io.Closeable
import java.io.File
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Calendar
import java.util.Collections
import kotlinx.serialization.json.JsonNull
import org.json.JSONObject
import watchface.TimedModel
import period.UserProfile

/**
 * The bundled libraries' functions that the minifier had merged into ViewUtils2 beside the app's
 * own binding and chart helpers: Compose text and lifecycle effects, IconCompat's platform Icon
 * accessors, the ad SDKs' VAST/ORTB mapping, request retry and JSON builders. Nothing in the app
 * calls them, and they call those libraries' members under machine-made names, so this file stays
 * out of the build (README).
 */
object ViewUtils2Libraries {

        @JvmStatic
        fun encodeString(text: String, charset: Charset): ByteArray {
            val defaultCharset = th.Com1_2.throws_
            if (charset == defaultCharset) {
                val length = text.length
                kotlin.collections.com3_2.throws_(0, length, text.length)
                // REPORT makes malformed or unmappable input throw a CharacterCodingException
                // instead of being replaced.
                val encoder = defaultCharset.newEncoder()
                val action = CodingErrorAction.REPORT
                val buffer = encoder.onMalformedInput(action).onUnmappableCharacter(action)
                    .encode(CharBuffer.wrap(text, 0, length))
                // The backing array is returned without copying only when it starts at offset 0
                // and holds exactly the encoded bytes. An encoder's array can be larger than its
                // content, and then the remaining bytes are copied out.
                if (buffer.hasArray() && buffer.arrayOffset() == 0) {
                    val remaining = buffer.remaining()
                    if (remaining == buffer.array().size) {
                        return buffer.array()
                    }
                }
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                return bytes
            }
            // Charsets other than defaultCharset go through app.util2.Com1_2.protected_ with the
            // whole string.
            return app.util2.Com1_2.protected_(charset.newEncoder(), text, 0, text.length)
        }

        @JvmStatic
        fun fromLongs(first: Long, second: Long): vh.Com1_2 {
            // Two zeros return the shared instance final_ instead of a new object.
            if (first == 0L && second == 0L) {
                return vh.Com1_2.final_
            }
            return vh.Com1_2(first, second, null)
        }

        @JvmStatic
        fun toIconCompat(icon: Icon): IconCompat {
            val type = getIconType(icon)
            // Types 2, 4 and 6 are Icon.TYPE_RESOURCE, TYPE_URI and TYPE_URI_ADAPTIVE_BITMAP. Any
            // other type, including -1 from a failed lookup, wraps the platform Icon itself.
            if (type != 2) {
                if (type != 4) {
                    if (type != 6) {
                        val compat = IconCompat(-1)
                        compat.default_ = icon
                        return compat
                    }
                    val uri = getIconUri(icon)
                    val compat = IconCompat(6)
                    // The uri must be non-null for URI icons, or !! throws.
                    compat.default_ = uri!!.toString()
                    return compat
                }
                val uri = getIconUri(icon)
                val compat = IconCompat(4)
                compat.default_ = uri!!.toString()
                return compat
            }
            return IconCompat.finally_(null, getIconResPackage(icon), getIconResId(icon))
        }

        @JvmStatic
        fun startProgressUpdates(controller: AppContext2) {
            AdLog.debug("startProgressUpdate()", null)
            // While a job exists, later calls do nothing, and only one reporter runs until job is
            // set back to null.
            if (controller.job != null) {
                return
            }
            controller.job = kotlinx.coroutines.CoroutineScope(controller.dispatcher).launch(
                block = PlaybackTimeReporter(500L, controller, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }

        @JvmStatic
        fun BasicTextField(text: String, modifier: androidx.compose.ui.prn_2?, textStyle: Lpt7.l0_2?,
            onTextLayout: Function1<Any?, Unit>?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
            composer: androidx.compose.runtime.lpt3?, changed: Int, defaults: Int) {
            val composerImpl = composer as androidx.compose.runtime.lpt8_2
            composerImpl.o(-1186827822)
            var dirty: Int
            // Each parameter has its own bit group in dirty. The group is set to 4 when the
            // composer reports the value changed and to 2 when it did not. A set defaults bit
            // fills the group, so the default is applied below and no comparison is made.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.throw_(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.throw_(modifier)) 32 else 16)
            }
            val styleDefault = defaults and 4
            var currentStyle = textStyle
            if (styleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.throw_(textStyle)) 256 else 128)
            }
            val layoutDefault = defaults and 8
            var currentOnTextLayout = onTextLayout
            if (layoutDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.import_(onTextLayout)) 2048 else 1024)
            }
            val overflowDefault = defaults and 0x10
            var currentOverflow = overflow
            if (overflowDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.finally_(overflow)) 16384 else 8192)
            }
            val softWrapDefault = defaults and 0x20
            var currentSoftWrap = softWrap
            if (softWrapDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.while_(softWrap)) 131072 else 65536)
            }
            val maxLinesDefault = defaults and 0x40
            var currentMaxLines = maxLines
            if (maxLinesDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.finally_(maxLines)) 1048576 else 524288)
            }
            val minLinesDefault = defaults and 0x80
            var currentMinLines = minLines
            if (minLinesDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.finally_(minLines)) 8388608 else 4194304)
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.import_(null)) 67108864 else 33554432)
            }
            // Composition is skipped only when the dirty pattern shows no relevant change and
            // composerImpl.public__2() allows skipping. Otherwise defaults are resolved and the
            // node is emitted.
            if ((dirty and 0x2492493) == 38347922 && composerImpl.public__2()) {
                composerImpl.h()
            } else {
                val emptyModifier = androidx.compose.ui.lpt8_2.throws_
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                if (styleDefault != 0) {
                    currentStyle = Lpt7.l0_2.finally_
                }
                if (layoutDefault != 0) {
                    currentOnTextLayout = null
                }
                if (overflowDefault != 0) {
                    currentOverflow = 1
                }
                if (softWrapDefault != 0) {
                    currentSoftWrap = true
                }
                if (maxLinesDefault != 0) {
                    currentMaxLines = Int.MAX_VALUE
                }
                if (minLinesDefault != 0) {
                    currentMinLines = 1
                }
                // minLines and maxLines must both be positive, and minLines must not exceed
                // maxLines. With the defaults of 1 and Int.MAX_VALUE, both checks pass.
                if (currentMinLines <= 0 || currentMaxLines <= 0) {
                    oa0.throw_("both minLines " + currentMinLines + " and maxLines " + currentMaxLines + " must be greater than zero")
                    return
                }
                if (currentMinLines > currentMaxLines) {
                    oa0.throw_(android.support.v4.media.Com1_2.while_(currentMinLines, currentMaxLines, "minLines ",
                        " must be less than or equal to maxLines "))
                    return
                }
                if (composerImpl.private__2(LPTe.com2_2.throws_) != null) {
                    app.util3.Com1_2.throws_()
                    return
                }
                composerImpl.m(-1588686502)
                composerImpl.implements_(false)
                val textModifier: androidx.compose.ui.prn_2
                // A non-null onTextLayout needs the annotated-string element. Without one, the
                // lighter plain-string element is used.
                if (currentOnTextLayout != null) {
                    composerImpl.m(-1588564052)
                    val graphicsModifier = androidx.compose.ui.graphics.f_2.private__2(currentModifier)
                    val annotatedText = Lpt7.g_2(text)
                    val fontResolver = composerImpl.private__2(androidx.compose.ui.platform.t2.abstract_) as lpT7.f1_2
                    val element = TextAnnotatedStringElement(annotatedText, currentStyle, fontResolver, currentOnTextLayout,
                        currentOverflow, currentSoftWrap, currentMaxLines, currentMinLines)
                    textModifier = graphicsModifier.super_(emptyModifier).super_(element)
                    composerImpl.implements_(false)
                } else {
                    composerImpl.m(-1587866335)
                    val graphicsModifier = androidx.compose.ui.graphics.f_2.private__2(currentModifier)
                    val element = TextStringSimpleElement(text, currentStyle,
                        composerImpl.private__2(androidx.compose.ui.platform.t2.abstract_) as lpT7.f1_2, currentOverflow,
                        currentSoftWrap, currentMaxLines, currentMinLines)
                    textModifier = graphicsModifier.super_(element)
                    composerImpl.implements_(false)
                }
                val measurePolicy = androidx.compose.foundation.text.com4_2.throws_
                val compositeKey = androidx.compose.runtime.com2_2.strictfp_(composerImpl)
                val materializedModifier = com.bumptech.glide.com3_2.a(composerImpl, textModifier)
                val localMap = composerImpl.continue_()
                val nodeFactory = androidx.compose.ui.node.nul.default_
                composerImpl.p()
                // While composerImpl.g is true a new node is created from nodeFactory. Otherwise
                // the existing node is reused before its measure policy, locals and modifier are
                // updated.
                if (composerImpl.g) {
                    composerImpl.abstract_(nodeFactory)
                } else {
                    composerImpl.y()
                }
                androidx.compose.runtime.com2_2.class_(composerImpl, measurePolicy, androidx.compose.ui.node.nul.throw_)
                androidx.compose.runtime.com2_2.class_(composerImpl, localMap, androidx.compose.ui.node.nul.super_)
                androidx.compose.runtime.com2_2.class_(composerImpl, materializedModifier, androidx.compose.ui.node.nul.extends_)
                val setCompositeKey = androidx.compose.ui.node.nul.package__2
                // The composite key is written only when inserting or when the stored key differs.
                if (composerImpl.g || composerImpl.b() != compositeKey) {
                    composerImpl.v(compositeKey)
                    composerImpl.default_(compositeKey, setCompositeKey)
                }
                composerImpl.implements_(true)
            }
            // The restart scope is given a lambda with the resolved arguments, so a recomposition
            // calls this function again with the same values.
            val scope = composerImpl.synchronized_()
            if (scope != null) {
                scope.finally_ = androidx.compose.foundation.text.Com1_2(text, currentModifier, currentStyle, currentOnTextLayout,
                    currentOverflow, currentSoftWrap, currentMaxLines, currentMinLines, null, changed, defaults)
            }
        }

        @JvmStatic
        fun bindLifecycleObserver(value: Boolean?, key: Any?, lifecycleOwner: androidx.lifecycle.l?,
            onEvent: Function1<Any?, Unit>?, composer: androidx.compose.runtime.lpt3?, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.lpt8_2
            composerImpl.o(696924721)
            // The owner slot is forced to 0x80 and is not compared. The owner is replaced below,
            // and its change is checked on its own line.
            val dirty = (if ((changed and 6) == 0) (if (composerImpl.import_(value)) 4 else 2) or changed else changed) or
                (if (composerImpl.import_(key)) 32 else 16) or 0x80 or (if (composerImpl.import_(onEvent)) 2048 else 1024)
            var owner = lifecycleOwner
            if (composerImpl.e(dirty and 1, (dirty and 0x493) != 1170)) {
                composerImpl.j()
                // The composition-local owner replaces lifecycleOwner unless this is a skipped
                // restart.
                if ((changed and 1) != 0 && !composerImpl.final_()) {
                    composerImpl.h()
                } else {
                    owner = composerImpl.private__2(androidx.lifecycle.compose.com7.throws_) as androidx.lifecycle.l
                }
                // The owner group is cleared. Shifting right by 3 and masking with 0x380 moves
                // onEvent's bits (0xc00) into the third slot of lifecycleEffect, which is onEvent
                // there.
                val dirtyWithoutOwner = dirty and 0x380.inv()
                composerImpl.instanceof_()
                val invalid = composerImpl.throw_(value) or composerImpl.throw_(key) or composerImpl.throw_(owner)
                var remembered = composerImpl.b()
                // The lifecycle state object is rebuilt only when value, key or owner changes, or
                // on first composition. owner must be non-null here.
                if (invalid || remembered === androidx.compose.runtime.lpt2.throws_) {
                    remembered = androidx.lifecycle.compose.com6_2(owner!!.lifecycle)
                    composerImpl.v(remembered)
                }
                lifecycleEffect(owner, remembered as androidx.lifecycle.compose.com6_2, onEvent, composerImpl,
                    (dirtyWithoutOwner shr 3) and 0x380)
            } else {
                composerImpl.h()
            }
            val finalOwner = owner
            val scope = composerImpl.synchronized_()
            if (scope != null) {
                scope.finally_ = LPTz.com3_2(value, key, finalOwner, onEvent, changed, 1)
            }
        }

        @JvmStatic
        fun lifecycleEffect(lifecycleOwner: androidx.lifecycle.l?, lifecycleState: androidx.lifecycle.compose.com6_2,
            onEvent: Function1<Any?, Unit>?, composer: androidx.compose.runtime.lpt3?, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.lpt8_2
            composerImpl.o(228371534)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.import_(lifecycleOwner)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.import_(lifecycleState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.import_(onEvent)) 256 else 128)
            }
            if (composerImpl.e(dirty and 1, (dirty and 0x93) != 146)) {
                // (dirty and 0x380) == 256 means onEvent was reported changed. The remembered
                // callback must then be rebuilt so the new onEvent is captured.
                val invalid = composerImpl.import_(lifecycleState) or ((dirty and 0x380) == 256) or
                    composerImpl.import_(lifecycleOwner)
                var remembered = composerImpl.b()
                if (invalid || remembered === androidx.compose.runtime.lpt2.throws_) {
                    remembered = a.com8_2(lifecycleOwner, lifecycleState, onEvent, 2)
                    composerImpl.v(remembered)
                }
                androidx.compose.runtime.com2_2.extends_(lifecycleOwner, lifecycleState, remembered as Function1<Any?, Any?>,
                    composerImpl)
            } else {
                composerImpl.h()
            }
            val scope = composerImpl.synchronized_()
            if (scope != null) {
                scope.finally_ = LPTz.com2_2(changed, 1, lifecycleOwner, lifecycleState, onEvent)
            }
        }

        @JvmStatic
        fun getIconResId(icon: Any): Int {
            // From API 28 the Icon accessors are public. Older levels use reflection and return 0
            // when it fails.
            if (Build.VERSION.SDK_INT >= 28) {
                return NUL.com6_2.import_(icon)
            }
            try {
                val getResId = icon.javaClass.getMethod("getResId")
                return getResId.invoke(icon) as Int
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
                return 0
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
                return 0
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
                return 0
            }
        }

        @JvmStatic
        fun getIconResPackage(icon: Any): String? {
            // Older levels use reflection and return null when it fails.
            if (Build.VERSION.SDK_INT >= 28) {
                return NUL.com6_2.package__2(icon)
            }
            try {
                val getResPackage = icon.javaClass.getMethod("getResPackage")
                return getResPackage.invoke(icon) as String?
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon package", e)
                return null
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon package", e)
                return null
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon package", e)
                return null
            }
        }

        // Waits for an active session and network, then runs the request with a shorter timeout when a cached result exists.
        @JvmStatic
        suspend fun awaitNetworkAndRetry(request: com.appodeal.ads.l5_2,
            responseProcessor: com.appodeal.ads.networking.processors.Com1_2): Result<JSONObject> {
            // Only com2_2 requests also wait on the session flow. Every request waits on the
            // network state.
            if (request is com.appodeal.ads.networking.com2_2) {
                kotlinx.coroutines.flow.lpt5.instanceof_(com.appodeal.ads.utils.session.lpt7_2.default_.throws_.private__2,
                    com.appodeal.ads.networking.lpt5(null))
            }
            kotlinx.coroutines.flow.lpt5.instanceof_(NetworkStatus.networkStateFlow, com.appodeal.ads.networking.lpt6(null))
            val cacheable = request as? com.appodeal.ads.networking.com3_2
            // With a cached result to fall back on, the wait is 10 s instead of 20 s.
            val timeout = if ((cacheable?.a()) != null) 10000L else 20000L
            return kotlinx.coroutines.withContext(ai.com5_2.final_,
                com.appodeal.ads.networking.lpt8_2(request, request, timeout, responseProcessor, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as Result<JSONObject>
        }

        @JvmStatic
        fun getIconType(icon: Any): Int {
            // Older levels use reflection and return -1 when it fails, which toIconCompat treats
            // as a plain Icon.
            if (Build.VERSION.SDK_INT >= 28) {
                return NUL.com6_2.protected_(icon)
            }
            try {
                val getType = icon.javaClass.getMethod("getType")
                return getType.invoke(icon) as Int
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
                return -1
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
                return -1
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
                return -1
            }
        }

        @JvmStatic
        fun getIconUri(icon: Any): Uri? {
            // Older levels use reflection and return null when it fails.
            if (Build.VERSION.SDK_INT >= 28) {
                return NUL.com6_2.transient_(icon)
            }
            try {
                val getUri = icon.javaClass.getMethod("getUri")
                return getUri.invoke(icon) as Uri?
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
                return null
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
                return null
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
                return null
            }
        }

        @JvmStatic
        fun putBoolean(builder: li.con_2, name: String, element: Boolean?) {
            // A null value is written as JsonNull instead of being skipped.
            builder.throws_(name, if (element == null) JsonNull else li.lpt8_2(element, false, null))
        }

        @JvmStatic
        fun putNumber(builder: li.con_2, name: String, number: Number?) {
            builder.throws_(name, li.lpt2.throws_(number))
        }

        @JvmStatic
        suspend fun handleRequestFailure(url: String, request: com.appodeal.ads.l5_2, error: HttpError): Result<JSONObject> {
            com.appodeal.ads.utils.Log.log(error)
            val retriable = request as? Retriable
            val retryEnabled = retriable != null && retriable.isRetryEnabled()
            val limited = request as? com.appodeal.ads.networking.Com1_2
            // There is no retry when limited reports a value or retry is off. A cached result, if
            // there is one, is then returned as a success in place of the error.
            if ((limited?.b()) != null || !retryEnabled) {
                logInternal("JsonRequest", "Request failed: $url", error)
                val cacheable = request as? com.appodeal.ads.networking.com3_2
                if (cacheable != null) {
                    val cached = cacheable.a()
                    if (cached != null) {
                        val result = cached.asSuccess()
                        logInternal("JsonRequest",
                            androidx.compose.ui.lpt7_2.transient_(result.getOrNull(), "Using cached result: "))
                        return result
                    }
                }
                return error.asFailure()
            }
            logInternal("JsonRequest", "Applying retry logic (Failed at $url)", error)
            // Retrying waits for the network and uses the shorter timeout when a cache exists.
            return awaitNetworkAndRetry(request, com.appodeal.ads.networking.processors.com3_2.default_)
        }

        // Returns -9223372036854775807L when the packet carries no timestamp.
        @JvmStatic
        fun readHeartRateSample(reader: con.h3_2, sampleType: Int, dataId: Int): Long {
            // The result is assembled only after every check below passes. Each early return
            // yields -9223372036854775807L, which is Long.MIN_VALUE + 1. A real result is never
            // negative, so the two cannot be confused.
            reader.try_(sampleType)
            if (reader.throws_() < 5) {
                return -9223372036854775807L
            }
            val dataType = reader.while_()
            // A set 0x800000 bit rejects the packet, whatever the other bits hold.
            if ((dataType and 0x800000) != 0) {
                return -9223372036854775807L
            }
            // Bits 8 to 20 of dataType (mask 0x1FFF00, shifted down by 8) must equal dataId, or
            // the packet is not the one asked for.
            if (((dataType and 0x1FFF00) shr 8) != dataId) {
                return -9223372036854775807L
            }
            // Both reader values must be at least 7, and bit 0x10 must be set, before six bytes
            // are read.
            if ((dataType and 0x20) != 0 && reader.synchronized_() >= 7 && reader.throws_() >= 7 &&
                (reader.synchronized_() and 0x10) == 0x10) {
                val bytes = ByteArray(6)
                reader.super_(bytes, 0, 6)
                // This builds a 33-bit value: bytes 0 to 3 give 32 bits at shifts 25, 17, 9 and 1,
                // and only the top bit of byte 4 is kept (shr 7). Masking with 0xFFL stops
                // negative bytes from sign-extending. With all bytes 0xFF the result is 2^33 - 1.
                return ((0xFFL and bytes[0].toLong()) shl 25) or
                        ((0xFFL and bytes[1].toLong()) shl 17) or
                        ((0xFFL and bytes[2].toLong()) shl 9) or
                        ((0xFFL and bytes[3].toLong()) shl 1) or
                        ((0xFFL and bytes[4].toLong()) shr 7)
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun mapOrtbToAdModel(ad: com.moloco.sdk.internal.ortb.model.f_2): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z0_2 {
            val extensions = ad.package__2
            val adMarkup = extensions?.throws_
            val clickUrl = ad.default_
            val impressionUrls = ad.extends_
            val payloadUrl = ad.throws_
            val businessUrl = ad.finally_
            val extensionCode = extensions?.default_
            val bannerInput = ad.throw_
            val bannerIntermediate = if (bannerInput != null) {
                val creative = bannerInput.super_
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c1_2(bannerInput.throws_, bannerInput.default_,
                    bannerInput.extends_, bannerInput.finally_, if (creative != null) mapOrtbCreative(creative) else null,
                    bannerInput.throw_, bannerInput.while_)
            } else {
                null
            }
            val videoInput = ad.while_
            val videoIntermediate = if (videoInput != null) {
                val creative = videoInput.extends_
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a1_2(videoInput.throws_, videoInput.default_,
                    if (creative != null) mapOrtbCreative(creative) else null)
            } else {
                null
            }
            val renderingInput = ad.import_
            val renderingIntermediate = if (renderingInput != null) {
                // Rendering fields that are missing take fixed colour and size defaults.
                val backgroundColor = renderingInput.default_ ?: "#FFFFFF00"
                val foregroundColor = renderingInput.extends_ ?: "#FF888888"
                val firstSize = renderingInput.finally_ ?: 12
                val secondSize = renderingInput.super_ ?: 9
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f1_2(renderingInput.throws_, backgroundColor,
                    foregroundColor, firstSize, secondSize)
            } else {
                null
            }
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z0_2(adMarkup, clickUrl, impressionUrls,
                payloadUrl, businessUrl, extensionCode, bannerIntermediate, videoIntermediate, renderingIntermediate)
        }

        @JvmStatic
        fun mapOrtbCreative(creative: com.moloco.sdk.internal.ortb.model.l): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b1_2 {
            // A missing URL list maps to an empty list.
            val urls = creative.default_?.map { it.throws_ } ?: emptyList()
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b1_2(creative.throws_, urls)
        }

        @JvmStatic
        fun TextLabel(text: String, modifier: androidx.compose.ui.prn_2?, style: Lpt7.l0_2?, onTextLayout: Function1<Any?, Unit>?,
            type: Int, enableEmoji: Boolean, maxLines: Int, composer: androidx.compose.runtime.lpt3?, changed: Int, defaults: Int) {
            val composerImpl = composer as androidx.compose.runtime.lpt8_2
            composerImpl.o(1022429478)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.throw_(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.throw_(modifier)) 32 else 16)
            }
            val styleDefault = defaults and 4
            var currentStyle = style
            if (styleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.throw_(style)) 256 else 128)
            }
            val layoutDefault = defaults and 8
            var currentOnTextLayout = onTextLayout
            if (layoutDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.import_(onTextLayout)) 2048 else 1024)
            }
            val typeDefault = defaults and 0x10
            var currentType = type
            if (typeDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.finally_(type)) 16384 else 8192)
            }
            val emojiDefault = defaults and 0x20
            var currentEnableEmoji = enableEmoji
            if (emojiDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.while_(enableEmoji)) 131072 else 65536)
            }
            val maxLinesDefault = defaults and 0x40
            var currentMaxLines = maxLines
            if (maxLinesDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.finally_(maxLines)) 1048576 else 524288)
            }
            if ((dirty and 0x92493) == 599186 && composerImpl.public__2()) {
                composerImpl.h()
            } else {
                currentModifier = if (modifierDefault != 0) androidx.compose.ui.lpt8_2.throws_ else currentModifier
                currentStyle = if (styleDefault != 0) Lpt7.l0_2.finally_ else currentStyle
                if (layoutDefault != 0) {
                    currentOnTextLayout = null
                }
                if (typeDefault != 0) {
                    // The type and emoji defaults are passed into BasicTextField's overflow and
                    // softWrap slots, so the defaults of 1 and true must match there.
                    currentType = 1
                }
                if (emojiDefault != 0) {
                    currentEnableEmoji = true
                }
                if (maxLinesDefault != 0) {
                    currentMaxLines = Int.MAX_VALUE
                }
                // minLines is fixed at 1. 0xc00000 fills BasicTextField's minLines group, and the
                // defaults value 256 sets its 0x100 bit. The other groups are copied from dirty at
                // the same positions, since the first seven parameters line up.
                BasicTextField(text, currentModifier, currentStyle, currentOnTextLayout, currentType, currentEnableEmoji,
                    currentMaxLines, 1, composerImpl,
                    (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0xe000 and dirty) or (0x70000 and dirty) or (dirty and 0x380000), 256)
            }
            val scope = composerImpl.synchronized_()
            if (scope != null) {
                scope.finally_ = androidx.compose.foundation.text.com2_2(text, currentModifier, currentStyle, currentOnTextLayout,
                    currentType, currentEnableEmoji, currentMaxLines, changed, defaults)
            }
        }

        @JvmStatic
        fun createVastAdRenderer(ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Com1_2,
            h1: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h1_2, context: Context,
            services: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.lpt1, isFullScreen: Boolean, isSkippable: Boolean?,
            rawSkipOffsetSec: Int, rawCloseOffsetSec: Int, defaultCloseTimeSec: Int, useDownloadManager: Boolean,
            assetsStoringAllowed: Boolean,
            viewHierarchyVisibilityManager: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.lpt2?): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.lpt9_2 {
            val linear = ad.throws_
            val linearScenario = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.com9_2(linear,
                isFullScreen, isSkippable, rawSkipOffsetSec, useDownloadManager, assetsStoringAllowed, context, services, h1,
                viewHierarchyVisibilityManager)
            val renderer1 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.h_2(linearScenario)
            val companion = ad.default_
            var renderer3: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.g_2? = null
            val renderer2: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.f_2?
            if (companion != null) {
                // Negative close offsets are clamped to 0.
                val closeOffset = if (rawCloseOffsetSec < 0) 0 else rawCloseOffsetSec
                val companionScenario = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.com9_2(
                    companion, closeOffset, context, services, h1, isFullScreen, viewHierarchyVisibilityManager)
                renderer2 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.f_2(companionScenario)
            } else {
                renderer2 = null
            }
            val adModel = ad.super_
            if (adModel != null) {
                val closeTime = if (defaultCloseTimeSec < 0) 0 else defaultCloseTimeSec
                val decScenario = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.com3_2(adModel,
                    linear.while_, closeTime, context, services, h1, viewHierarchyVisibilityManager)
                renderer3 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.g_2(decScenario)
            }
            // The linear renderer is always present. Companion and dec renderers are added only
            // when the ad has them.
            val renderers =
                arrayOf<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2?>(renderer1, renderer2, renderer3).filterNotNull()
            val tracking = COM1.com9_2(ad.extends_, linear.throw_.volatile_, ad.finally_)
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.lpt9_2(renderers, tracking)
        }
}
