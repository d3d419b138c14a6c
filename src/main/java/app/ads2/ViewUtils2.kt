@file:Suppress("UNCHECKED_CAST")

package app.ads2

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

abstract class ViewUtils2 {
    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?
    abstract fun getValue(element: androidx.compose.ui.modifier.com7): Any?
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun isEnabled(): Boolean
    abstract fun contains(
        element: androidx.compose.ui.modifier.com7
    ): Boolean
    abstract fun setStyle(style: Boolean)
    abstract fun withState(state: Serializable): ViewUtils2
    abstract fun setEnabled(enabled: Boolean)

    companion object {
        @JvmStatic
        fun bindTextWatcher(view: TextView, textChanged: eb.com2_2?, attrChanged: androidx.databinding.com6_2?) {
            // With both callbacks null, no watcher is built, and only the old one is removed.
            val watcher = if (textChanged == null && attrChanged == null) null else com8.h0_2(textChanged, attrChanged)
            val previous = view.getTag(R.id.tag_text_view_text_watcher)
            // The watcher is kept in a view tag so the next bind can find and remove it. Without
            // that, listeners would pile up on each rebind.
            view.setTag(R.id.tag_text_view_text_watcher, watcher)
            val oldWatcher = previous as TextWatcher?
            if (oldWatcher != null) {
                view.removeTextChangedListener(oldWatcher)
            }
            if (watcher != null) {
                view.addTextChangedListener(watcher)
            }
        }

        @JvmStatic
        fun fillChartData(data: WorkoutChartData, settings: LabeledIntRange, entriesSize: Int, minValue: Long, minDisplay: Long,
            maxValue: Long, maxDisplay: Long, heartRateSum: Int, totalDuration: Long, totalCalorie: Long, totalStep: Long) {
            data.minValue = minValue
            data.maxValue = maxValue
            // Rounded average. Example: sum 250 over 3 entries gives 83.33, shown as 83. With no
            // entries it is 0.
            data.avgValue = if (entriesSize > 0) Math.round(heartRateSum.toFloat() / entriesSize) else 0
            if (data.workout != null) {
                data.minText = NumberFormatUtils.formatCount(minDisplay)
                data.maxText = NumberFormatUtils.formatCount(maxDisplay)
                data.avgText = NumberFormatUtils.formatCount(data.avgValue.toLong())
                data.maxHeartRateText = NumberFormatUtils.formatCount(settings.maxHeartRate.toLong())
                val workout = data.workout!!
                // Workout times are in milliseconds, and the duration is stored in seconds.
                data.durationSeconds = (workout.timeEnd - workout.timeStart) / 1000L
                data.durationText = ScheduleUtils.formatElapsedTime(data.durationSeconds)
                val calorie = data.workout!!.calorie
                if (calorie > 0) {
                    // Integer division drops the remainder, so 2500 becomes 2.
                    data.calorieText = NumberFormatUtils.formatIntegerUnit(calorie / 1000, true)
                } else {
                    data.calorieText = null
                }
                val step = data.workout!!.step
                if (step > 0) {
                    data.stepText = NumberFormatUtils.formatCount(step.toLong())
                } else {
                    data.stepText = null
                }
                val distance = data.workout!!.distance
                if (distance > 0) {
                    val kilometers = distance / 1000.0f
                    val unitSystem = settings.unitSystem
                    if (unitSystem == "IMPERIAL") {
                        // 0.6213712 converts kilometres to miles. Example: 5000 m is 5 km, shown
                        // as 3.1 mi.
                        data.distanceText = NumberFormatUtils.formatKilometers(kilometers * 0.6213712f, true)
                    } else {
                        data.distanceText = NumberFormatUtils.formatKilometers(kilometers, true)
                    }
                } else {
                    data.distanceText = null
                }
                val workoutType = data.workout!!.workoutType()
                val iconRes: Int
                try {
                    val resources = WorkoutAndDrawableManager.drawableResources
                    // A workout type with no icon falls back to the UNKNOWN icon, and the miss is
                    // logged.
                    var resource = resources.throws_.get(workoutType) as Int?
                    if (resource == null) {
                        resource = resources.throws_.get(ActivityType.UNKNOWN) as Int?
                        AppContext.instance.logError("WorkoutAndDrawableManager.getDrawableResource() workoutType: $workoutType",
                            IllegalArgumentException(workoutType.name))
                    }
                    iconRes = resource!!
                } catch (e: Exception) {
                    AppContext.instance.logError("WorkoutAndDrawableManager.getDrawableResource() workoutType: $workoutType", e)
                    iconRes = WorkoutAndDrawableManager.drawableResources.throws_.get(ActivityType.UNKNOWN) as Int
                }
                data.iconRes = iconRes
                // The aggregate fields below apply only when there is no single workout.
                return
            }
            // Step, calorie and average texts are set only when positive. Otherwise they keep
            // whatever value they already had.
            if (totalStep > 0L) {
                data.stepText = NumberFormatUtils.formatCount(totalStep)
            }
            if (totalCalorie > 0L) {
                data.calorieText = NumberFormatUtils.formatIntegerUnit((totalCalorie / 1000L).toInt(), true)
            }
            data.durationText = ScheduleUtils.formatElapsedTime(totalDuration / 1000L)
            val avg = data.avgValue
            if (avg > 0) {
                data.avgText = NumberFormatUtils.formatCount(avg.toLong())
            }
        }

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
        fun dpToPx(value: Float, context: Context): Int {
            val metrics = context.resources.displayMetrics
            // Adding 0.5 before toInt rounds half up for non-negative results. Example: value 3
            // with density 2 gives 1.5 + 0.5, so 2.
            return (value / metrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun loadMraidAd(context: Context, adParams: UnifiedAdParams, adObject: com.appodeal.ads.adapters.iab.mraid.unified.Com1_2?,
            callback: UnifiedAdCallback, bannerAd: com.appodeal.ads.adapters.iab.mraid.unified.com9_2) {
            if (adObject == null) {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit)
                return
            }
            val markup = adObject.e
            // When adObject.d is non-empty, the finally_ path is taken before the markup is looked
            // at.
            if (ByteUtils.isNotEmpty(adObject.d)) {
                bannerAd.finally_(context, adParams, adObject, callback)
                return
            }
            // Markup must contain more than whitespace. Null, empty or blank markup fails as
            // IncorrectAdunit.
            if (!TextUtils.isEmpty(markup) && TextUtils.getTrimmedLength(markup) > 0) {
                bannerAd.throws_(context, adParams, adObject, callback, adObject.e)
                return
            }
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit)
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
        fun buildBloodPressureChart(entity: DailyPeriodModel, settings: LabelValuePair): BloodPressureChartData {
            val values: List<*> = when (settings.normalize) {
                "HOUR" -> {
                    val dao = AppContext.instance.database.activityDao()
                    val year = entity.year
                    val month = entity.month
                    val day = entity.day
                    val hourly = androidx.room.util.Com1_2.protected_(dao.database, true, false,
                        HealthDataQuery(year, month, day, 1)) as List<*>
                    val cal = Calendar.getInstance()
                    for (item in hourly) {
                        val v = item as BloodPressureEntity
                        cal.timeInMillis = v.time
                        // Calendar field 12 is MINUTE. Setting it to 0 truncates each time to its
                        // hour (seconds are left as they are). The entities are changed in place.
                        cal.set(12, 0)
                        v.time = cal.timeInMillis
                    }
                    hourly
                }

                "HALF_HOUR" -> AppContext.instance.database.activityDao().getGroupedStats(entity.year, entity.month, entity.day, 30)

                "QUARTER_HOUR" -> AppContext.instance.database.activityDao().getGroupedStats(entity.year, entity.month, entity.day, 15)

                else -> {
                    val dao = AppContext.instance.database.activityDao()
                    val year = entity.year
                    val month = entity.month
                    val day = entity.day
                    androidx.room.util.Com1_2.protected_(dao.database, true, false,
                        HealthDataQuery(year, month, day, 3)) as List<*>
                }
            }
            // The span comes from the first element and the element that con_2.private__2 returns.
            // An empty list leaves the earlier span unchanged.
            if (values.isNotEmpty()) {
                entity.timeStart = (values[0] as BloodPressureEntity).time
                entity.timeEnd = (androidx.media3.exoplayer.hls.con_2.private__2(1, values) as BloodPressureEntity).time
            }
            return createBloodPressureSeries(entity, values)
        }

        @JvmStatic
        fun buildSessionChart(timedModel: DailyPeriodModel, entity: WorkoutEntity, values: List<*>, settings: LabeledIntRange): WorkoutChartData {
            // With no samples, the stored min and max are used. avgValue still comes out as 0,
            // because fillChartData divides by the sample count.
            var minValue = entity.heartRateMin
            var maxValue = entity.heartRateMax
            var totalValue = entity.heartRateAvg
            if (values.isNotEmpty()) {
                maxValue = 0
                // min starts at 255, so a sample at or above 255 can never lower it.
                minValue = 255
                totalValue = 0
                for (item in values) {
                    val value = (item as WorkoutValueEntity).value
                    if (value < minValue) {
                        minValue = value
                    }
                    if (value > maxValue) {
                        maxValue = value
                    }
                    totalValue += value
                }
            }
            val data: WorkoutChartData
            if (values is List<*>) {
                data = WorkoutChartData(timedModel, entity, values)
            } else {
                data = WorkoutChartData(timedModel, 0)
                data.workout = entity
                data.values = null
                data.chartEntries = null
            }
            fillChartData(data, settings, values.size, minValue.toLong(), minValue.toLong(), maxValue.toLong(),
                maxValue.toLong(), totalValue, 0L, 0L, 0L)
            return data
        }

        @JvmStatic
        fun readBloodPressureNormalize(sharedPref: SharedPreferences): LabelValuePair {
            // A missing preference reads as "MINUTE". It and any unknown value map to 0 minutes,
            // meaning no bucketing.
            val normalize = sharedPref.getString("pref_blood_pressure_chart_normalize", "MINUTE")
            val minutes = when (normalize) {
                "HOUR" -> 60
                "HALF_HOUR" -> 30
                "QUARTER_HOUR" -> 15
                else -> 0
            }
            return LabelValuePair(normalize, minutes)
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
        fun createHeartRateSeries(timedModel: TimedModel, values: Collection<*>): PulseChartData {
            var minValue: Int
            var maxValue: Int
            var totalValue: Int
            if (values.isNotEmpty()) {
                totalValue = 0
                // min starts at 255, so values above 255 never become the minimum. An empty list
                // gives all zeros.
                minValue = 255
                maxValue = 0
                for (item in values) {
                    val value = (item as PulseEntity).value
                    if (value < minValue) {
                        minValue = value
                    }
                    if (value > maxValue) {
                        maxValue = value
                    }
                    totalValue += value
                }
            } else {
                minValue = 0
                maxValue = 0
                totalValue = 0
            }
            val valuesSeries: PulseChartData
            if (values is List<*>) {
                valuesSeries = PulseChartData(timedModel, 0)
                valuesSeries.values = values
                valuesSeries.chartEntries = null
            } else {
                valuesSeries = PulseChartData(timedModel)
            }
            fillPulseValues(valuesSeries, values.size, minValue, minValue, maxValue, maxValue, totalValue)
            return valuesSeries
        }

        @JvmStatic
        fun startProgressUpdates(controller: AppContext2) {
            AdLog.debug("startProgressUpdate()", null)
            // While a job exists, later calls do nothing, and only one reporter runs until job is
            // set back to null.
            if (controller.job != null) {
                return
            }
            controller.job = kotlinx.coroutines.e_2.for_(kotlinx.coroutines.e_2.default_(controller.dispatcher), null, null,
                PlaybackTimeReporter(500L, controller, null), 3)
        }

        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            try {
                // The class is looked up by reflection, so a platform without it falls to the
                // catch and gives an empty set.
                val consistencyClass = Class.forName("android.text.EmojiConsistency")
                val method = consistencyClass.getMethod("getEmojiConsistencySet")
                val result = method.invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                // A single non-IntArray element rejects the whole set.
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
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
                    oa0.throw_(android.support.v4.media.Com1_2.import_(currentMinLines, currentMaxLines, "both minLines ",
                        " and maxLines ", " must be greater than zero"))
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
        fun buildWorkoutChart(timedModel: TimedModel, values: Collection<*>, settings: LabeledIntRange): WorkoutChartData {
            var minValue: Long
            var maxValue: Long
            var totalDuration: Long
            var totalCalorie: Long
            var totalStep: Long
            var heartRateSum: Int
            if (values.isNotEmpty()) {
                totalCalorie = 0L
                totalStep = 0L
                heartRateSum = 0
                // min starts at Long.MAX_VALUE so the first duration always replaces it. Calories
                // are summed in Long and divided by 1000 in fillChartData.
                minValue = Long.MAX_VALUE
                maxValue = 0L
                totalDuration = 0L
                for (item in values) {
                    val v = item as WorkoutEntityWeekMonthYearModel
                    val value = v.duration
                    if (value < minValue) {
                        minValue = value
                    }
                    if (value > maxValue) {
                        maxValue = value
                    }
                    // The average heart rate is the mean of the per-entry averages, not weighted
                    // by duration.
                    heartRateSum += v.heartRateAvg
                    totalDuration += value
                    totalCalorie += v.calorie.toLong()
                    totalStep += v.step.toLong()
                }
            } else {
                minValue = 0L
                maxValue = 0L
                totalDuration = 0L
                totalCalorie = 0L
                totalStep = 0L
                heartRateSum = 0
            }
            val data = WorkoutChartData(timedModel)
            fillChartData(data, settings, values.size, minValue, minValue, maxValue, maxValue, heartRateSum, totalDuration,
                totalCalorie, totalStep)
            return data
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
        fun getViewParent(view: View): ViewParent? {
            // A detached view falls back to a parent kept in the R.id.np_numberpicker_input tag.
            view.parent?.let { return it }

            return view.getTag(R.id.np_numberpicker_input) as? ViewParent
        }

        @JvmStatic
        fun buildPulseChart(entity: DailyPeriodModel, settings: FloatRangeData): PulseChartData {
            val values: List<*> = when (settings.normalize) {
                "HOUR" -> {
                    val dao = AppContext.instance.database.activityDao()
                    val year = entity.year
                    val month = entity.month
                    val day = entity.day
                    val hourly = androidx.room.util.Com1_2.protected_(dao.database, true, false,
                        HealthDataQuery(year, month, day, 14)) as List<*>
                    val cal = Calendar.getInstance()
                    for (item in hourly) {
                        val v = item as PulseEntity
                        cal.timeInMillis = v.time
                        // Truncates each pulse time to the hour, changing the entities in place.
                        cal.set(12, 0)
                        v.time = cal.timeInMillis
                    }
                    hourly
                }

                "HALF_HOUR" -> AppContext.instance.database.activityDao().getGroupedSamples(entity.year, entity.month, entity.day, 30)

                "QUARTER_HOUR" -> AppContext.instance.database.activityDao().getGroupedSamples(entity.year, entity.month, entity.day, 15)

                else -> {
                    val dao = AppContext.instance.database.activityDao()
                    val year = entity.year
                    val month = entity.month
                    val day = entity.day
                    androidx.room.util.Com1_2.protected_(dao.database, true, false,
                        HealthDataQuery(year, month, day, 9)) as List<*>
                }
            }
            // An empty result leaves timeStart and timeEnd unchanged.
            if (values.isNotEmpty()) {
                entity.timeStart = (values[0] as PulseEntity).time
                entity.timeEnd = (androidx.media3.exoplayer.hls.con_2.private__2(1, values) as PulseEntity).time
            }
            return createHeartRateSeries(entity, values)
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

        // The values collection must be mutable, and it is changed in place.
        @JvmStatic
        fun buildMetricChart(entity: TimedModel, values: MutableCollection<*>, settings: StepChartSettings, hasGoal: Boolean): MetricChartData {
            var minValue: Int
            var maxValue: Int
            var totalValue: Int
            var totalStepValue: Int
            if (values.isNotEmpty()) {
                val iterator = values.iterator()
                minValue = Int.MAX_VALUE
                maxValue = 0
                totalValue = 0
                totalStepValue = 0
                while (iterator.hasNext()) {
                    val step = iterator.next() as ActivityEntity
                    // An unrecognised trackerType maps every entry to 0, so every entry is
                    // removed.
                    val value = when (settings.trackerType) {
                        "STEP" -> step.value
                        "DISTANCE" -> step.distance
                        "CALORIE" -> step.calorie
                        else -> 0
                    }
                    if (value < minValue) {
                        minValue = value
                    }
                    if (value > maxValue) {
                        maxValue = value
                    }
                    totalValue += value
                    // Steps are always summed, whatever the tracker type, because the goal
                    // percentage in fillStepValues is based on steps.
                    totalStepValue += step.value
                    // Zero-valued entries are removed from the caller's collection after they have
                    // already counted toward min and the totals. values.size below is the count
                    // after removal, so averages cover only non-zero entries while min can still
                    // be 0. Example: 0, 100, 200 gives min 0, total 300, size 2 and average 150.
                    if (value == 0) {
                        iterator.remove()
                    }
                }
            } else {
                minValue = 0
                maxValue = 0
                totalValue = 0
                totalStepValue = 0
            }
            val metricModel: MetricChartData
            if (values is List<*>) {
                metricModel = MetricChartData(entity, 0)
                metricModel.values = values
                metricModel.chartEntries = null
            } else {
                metricModel = MetricChartData(entity)
            }
            fillStepValues(metricModel, settings, hasGoal, values.size, minValue, minValue, maxValue, maxValue,
                totalValue, totalStepValue)
            return metricModel
        }

        // Last value of the progression from start towards end with the given step.
        @JvmStatic
        fun alignToStep(start: Int, end: Int, step: Int): Int {
            // Kotlin's % keeps the sign of the dividend, so each remainder is moved into 0 until
            // step before use. Example: start 1, end 10, step 4 gives endRem 2, startRem 1, diff
            // 1, and the result is 9 (from 1, 5, 9).
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // A zero step is rejected through tj.com9_2.throw_. Any other non-positive step
                // here is negative.
                if (step >= 0) {
                    tj.com9_2.throw_("Step is zero.")
                    return 0
                }
                // Example: start 10, end 1, step -4 gives startRem 2, endRem 1, diff 1, and the
                // result is 2 (from 10, 6, 2).
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startRem = if (startMod < 0) startMod + negStep else startMod
                    val endMod = end % negStep
                    val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    return (if (diff < 0) diff + negStep else diff) + end
                }
            }
            // If the progression is empty or has one element (start >= end with a positive step,
            // or start <= end with a negative one), end is returned unchanged.
            return end
        }

        @JvmStatic
        fun loadHeartRateChart(entity: DailyPeriodModel, settings: LabeledIntRange): WorkoutChartData {
            // A non-positive id, or a workout that no longer exists, gives an empty chart.
            if (entity.id > 0L) {
                val dao = AppContext.instance.database.activityDao()
                val workoutId = entity.id
                val workoutValues = androidx.room.util.Com1_2.protected_(dao.database, true, false,
                    WorkoutFunction(dao, workoutId, MeasurementType.HEART_RATE)) as List<*>
                val dao1 = AppContext.instance.database.activityDao()
                val workoutId1 = entity.id
                val workout = androidx.room.util.Com1_2.protected_(dao1.database, true, false,
                    androidx.work.impl.model.com8_2(workoutId1, 9)) as WorkoutEntity?
                if (workout != null) {
                    entity.timeStart = workout.timeStart
                    entity.timeEnd = workout.timeEnd
                    return buildSessionChart(entity, workout, workoutValues, settings)
                }
            }
            return WorkoutChartData(entity, null, Collections.EMPTY_LIST)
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

        @JvmStatic
        fun buildBloodOxygenChart(entity: DailyPeriodModel, settings: BloodOxygenChartSettings): BloodOxygenChartData {
            val values: List<*> = when (settings.normalize) {
                "HOUR" -> {
                    val dao = AppContext.instance.database.activityDao()
                    val year = entity.year
                    val month = entity.month
                    val day = entity.day
                    val hourly = androidx.room.util.Com1_2.protected_(dao.database, true, false,
                        HealthDataQuery(year, month, day, 2)) as List<*>
                    val cal = Calendar.getInstance()
                    for (item in hourly) {
                        val v = item as BloodOxygenEntity
                        cal.timeInMillis = v.time
                        // Truncates each blood oxygen time to the hour, changing the entities in
                        // place.
                        cal.set(12, 0)
                        v.time = cal.timeInMillis
                    }
                    hourly
                }

                "HALF_HOUR" -> AppContext.instance.database.activityDao().getGroupedValues(entity.year, entity.month, entity.day, 30)

                "QUARTER_HOUR" -> AppContext.instance.database.activityDao().getGroupedValues(entity.year, entity.month, entity.day, 15)

                else -> {
                    val dao = AppContext.instance.database.activityDao()
                    val year = entity.year
                    val month = entity.month
                    val day = entity.day
                    androidx.room.util.Com1_2.protected_(dao.database, true, false,
                        HealthDataQuery(year, month, day, 0)) as List<*>
                }
            }
            if (values.isNotEmpty()) {
                entity.timeStart = (values[0] as BloodOxygenEntity).time
                entity.timeEnd = (androidx.media3.exoplayer.hls.con_2.private__2(1, values) as BloodOxygenEntity).time
            }
            // The series is built from BloodOxygenEntity values, so the list must hold only those.
            return buildHeartRateChart(entity, values)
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
            return kotlinx.coroutines.e_2.h(ai.com5_2.final_,
                com.appodeal.ads.networking.lpt8_2(request, request, timeout, responseProcessor, null)) as Result<JSONObject>
        }

        @JvmStatic
        fun readBloodOxygenNormalize(sharedPref: SharedPreferences): BloodOxygenChartSettings {
            // A missing preference reads as "MINUTE". It and any unknown value map to 0 minutes.
            val normalize = sharedPref.getString("pref_blood_oxygen_chart_normalize", "MINUTE")
            val minutes = when (normalize) {
                "HOUR" -> 60
                "HALF_HOUR" -> 30
                "QUARTER_HOUR" -> 15
                else -> 0
            }
            return BloodOxygenChartSettings(normalize, minutes)
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // Without a prior cause, a failure to close propagates. With one, the close
                // failure is caught and passed to lpta.t0_2.implements_ with cause instead of
                // being thrown.
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (e: Throwable) {
                    lpta.t0_2.implements_(cause, e)
                }
            }
        }

        @JvmStatic
        fun getTextString(view: TextView): String {
            return view.text.toString()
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
        fun extractBits(value: Int, shift: Int): Int {
            // Takes 5 bits starting at shift. The mask also drops the sign bits that shr brings
            // in. Example: 928 (0b1110100000) with shift 5 gives 29.
            return (value shr shift) and 0x1f
        }

        @JvmStatic
        fun readPulseChartSettings(appPref: AppPreferences, sharedPref: SharedPreferences): FloatRangeData {
            val normalize = sharedPref.getString("pref_pulse_chart_normalize", "MINUTE")
            var zoneLow = 0
            val normalizeValue = when (normalize) {
                "HOUR" -> 60
                "HALF_HOUR" -> 30
                "QUARTER_HOUR" -> 15
                else -> 0
            }
            val zoneHigh: Int
            // With zones disabled, both bounds are 0.
            if (appPref.isPulseZoneEnabled()) {
                zoneLow = appPref.getPulseZoneLow()
                zoneHigh = appPref.getPulseZoneHigh()
            } else {
                zoneHigh = 0
            }
            return FloatRangeData(normalize, normalizeValue, zoneLow, zoneHigh)
        }

        @JvmStatic
        fun buildDailyStepChart(entity: DailyPeriodModel, settings: StepChartSettings, hasGoal: Boolean): MetricChartData {
            val daily = AppContext.instance.database.activityDao()
            val year = entity.year
            val month = entity.month
            val day = entity.day
            val entries = androidx.room.util.Com1_2.protected_(daily.database, true, false,
                HealthDataQuery(year, month, day, 11)) as MutableList<Any?>
            if (FeatureState.current.state.features().hasWorkoutSteps()) {
                val dao = AppContext.instance.database.activityDao()
                val year1 = entity.year
                val month1 = entity.month
                val day1 = entity.day
                val workouts = androidx.room.util.Com1_2.protected_(dao.database, true, false,
                    HealthDataQuery(year1, month1, day1, 12)) as List<*>
                if (workouts.isNotEmpty()) {
                    val cal = Calendar.getInstance()
                    for (item in workouts) {
                        val w = item as WorkoutEntity
                        cal.timeInMillis = w.timeStart
                        // Workouts become synthetic step entries whose ids are the negated workout
                        // ids. Hour and minute are Calendar fields 11 (HOUR_OF_DAY) and 12
                        // (MINUTE) of the workout start.
                        entries.add(ActivityEntity(-1L * w.id, w.timeStart, w.year, w.week, w.month, w.day, cal.get(11),
                            cal.get(12), w.step, w.distance, w.calorie))
                    }
                    // The list is sorted again because workouts were appended at the end, and the
                    // span below is read from the first and last positions.
                    Collections.sort(entries, androidx.coordinatorlayout.widget.com8_2(27))
                }
            }
            if (entries.isNotEmpty()) {
                entity.timeStart = (entries[0] as ActivityEntity).timestamp
                entity.timeEnd = (androidx.media3.exoplayer.hls.con_2.private__2(1, entries) as ActivityEntity).timestamp
            }
            // The entries list is passed on mutable, and buildMetricChart removes zero entries
            // from it.
            return buildMetricChart(entity, entries, settings, hasGoal)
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

        @JvmStatic
        fun listFilesRecursive(directory: File): List<File> {
            val files = ArrayList<File>()
            // listFiles returns null for a path that is not a readable directory, which gives an
            // empty list.
            val children = directory.listFiles()
            if (children != null) {
                for (child in children) {
                    // Files named .nomedia are left out, and subdirectories are walked
                    // depth-first.
                    if (child.isFile && child.name != ".nomedia") {
                        files.add(child)
                    } else if (child.isDirectory) {
                        files.addAll(listFilesRecursive(child))
                    }
                }
            }
            return files
        }

        @JvmStatic
        fun buildSleepChart(context: Context, entity: DailyPeriodModel, sleep: SleepEntity?, values: List<*>): SleepChartData {
            // The total is the span of entity, not the sum of the stage durations.
            val totalDuration = entity.timeEnd - entity.timeStart
            var durationAwake = 0
            // The stage count starts at 3 and becomes 4 as soon as any REM value appears. It is
            // passed to fillSleepValues as maxValue, which shows remText only when maxValue is at
            // least 4.
            var stageCount = 3L
            var durationLight = 0
            var durationDeep = 0
            var durationREM = 0
            for (item in values) {
                val v = item as SleepValueEntity
                // SleepStage.valueOf throws IllegalArgumentException for a stage name that has no
                // matching constant.
                when (SleepStage.valueOf(v.stage)) {
                    SleepStage.AWAKE -> durationAwake = (durationAwake + v.duration).toInt()
                    SleepStage.LIGHT -> durationLight = (durationLight + v.duration).toInt()
                    SleepStage.DEEP -> durationDeep = (durationDeep + v.duration).toInt()
                    SleepStage.REM -> {
                        durationREM = (durationREM + v.duration).toInt()
                        stageCount = 4L
                    }
                    else -> {}
                }
            }
            val model: SleepChartData
            if (values is List<*>) {
                model = SleepChartData(entity, sleep, values)
            } else {
                model = SleepChartData(entity, 0)
                model.sleep = sleep
                model.values = null
                model.chartEntries = null
            }
            fillSleepValues(context, model, values.size, 0L, 0L, stageCount, stageCount, totalDuration, durationAwake,
                durationLight, durationDeep, durationREM)
            return model
        }

        @JvmStatic
        fun putStringList(bundle: Bundle, key: String, list: List<String>) {
            // A Bundle needs an ArrayList, so other list types are copied into one.
            bundle.putStringArrayList(key, if (list is ArrayList<String>) list else ArrayList(list))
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
        fun buildSleepChartFromEntities(context: Context, timedModel: TimedModel, values: Collection<*>): SleepChartData {
            var minValue: Long
            var maxValue: Long
            var totalValue: Long
            if (values.isNotEmpty()) {
                totalValue = 0L
                minValue = Long.MAX_VALUE
                maxValue = 0L
                for (item in values) {
                    val value = (item as SleepEntityWeekMonthYearModel).duration
                    if (value < minValue) {
                        minValue = value
                    }
                    if (value > maxValue) {
                        maxValue = value
                    }
                    totalValue += value
                }
            } else {
                minValue = 0L
                maxValue = 0L
                totalValue = 0L
            }
            val data = SleepChartData(timedModel)
            fillSleepValues(context, data, values.size, minValue, minValue, maxValue, maxValue, totalValue, 0, 0, 0, 0)
            return data
        }

        @JvmStatic
        fun loadSleepChart(context: Context, entity: DailyPeriodModel): SleepChartData {
            // A non-positive id skips the database and returns an empty chart.
            if (entity.id > 0L) {
                val dao = AppContext.instance.database.activityDao()
                val sleepId = entity.id
                val sleepValues = androidx.room.util.Com1_2.protected_(dao.database, true, false,
                    androidx.work.impl.model.com8_2(sleepId, 11)) as List<*>
                val dao1 = AppContext.instance.database.activityDao()
                val sleepId1 = entity.id
                val sleep = androidx.room.util.Com1_2.protected_(dao1.database, true, false,
                    androidx.work.impl.model.com8_2(sleepId1, 15)) as SleepEntity?
                if (sleep != null) {
                    // The sleep record sets the span first. Stage values then override it, so
                    // timeEnd covers the last stage to its end (time + duration).
                    entity.timeStart = sleep.timeStart
                    entity.timeEnd = sleep.timeEnd
                }
                if (sleepValues.isNotEmpty()) {
                    entity.timeStart = (sleepValues[0] as SleepValueEntity).time
                    val lastValue = androidx.media3.exoplayer.hls.con_2.private__2(1, sleepValues) as SleepValueEntity
                    entity.timeEnd = lastValue.time + lastValue.duration
                }
                return buildSleepChart(context, entity, sleep, sleepValues)
            }
            return SleepChartData(entity, null, Collections.EMPTY_LIST)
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
        fun createBloodPressureSeries(timedModel: TimedModel, values: Collection<*>): BloodPressureChartData {
            var minSystolic: Int
            var minDiastolic: Int
            var maxSystolic: Int
            var maxDiastolic: Int
            var totalSystolic: Int
            var totalDiastolic: Int
            if (values.isNotEmpty()) {
                // Both minimums start at 255 and both maximums at 0. An empty list leaves all six
                // at 0.
                minDiastolic = 255
                maxSystolic = 0
                maxDiastolic = 0
                totalSystolic = 0
                totalDiastolic = 0
                minSystolic = 255
                for (item in values) {
                    val v = item as BloodPressureEntity
                    val systolic = v.systolic
                    if (systolic < minSystolic) {
                        minSystolic = systolic
                    }
                    if (systolic > maxSystolic) {
                        maxSystolic = systolic
                    }
                    val diastolic = v.diastolic
                    if (diastolic < minDiastolic) {
                        minDiastolic = diastolic
                    }
                    if (diastolic > maxDiastolic) {
                        maxDiastolic = diastolic
                    }
                    totalSystolic += systolic
                    totalDiastolic += diastolic
                }
            } else {
                minSystolic = 0
                minDiastolic = 0
                maxSystolic = 0
                maxDiastolic = 0
                totalSystolic = 0
                totalDiastolic = 0
            }
            val data: BloodPressureChartData
            if (values is List<*>) {
                data = BloodPressureChartData(timedModel, 0)
                data.values = values
                data.chartEntries = null
            } else {
                data = BloodPressureChartData(timedModel)
            }
            fillBloodPressureValues(data, values.size, minSystolic, minSystolic, minDiastolic, minDiastolic, maxSystolic,
                maxSystolic, maxDiastolic, maxDiastolic, totalSystolic, totalDiastolic)
            return data
        }

        @JvmStatic
        fun fillBloodOxygenValues(data: BloodOxygenChartData, valuesSize: Int, minValue: Int, minDisplay: Int, maxValue: Int,
            maxDisplay: Int, totalValue: Int) {
            data.minValue = minValue
            data.maxValue = maxValue
            // An empty list gives avgValue 0 and empty texts instead of dividing by zero.
            data.avgValue = if (valuesSize > 0) Math.round(totalValue.toFloat() / valuesSize) else 0
            if (valuesSize > 0) {
                data.minText = NumberFormatUtils.formatPercent2(minDisplay, true)
                data.maxText = NumberFormatUtils.formatPercent2(maxDisplay, true)
                data.avgText = NumberFormatUtils.formatPercent2(data.avgValue, true)
                return
            }
            data.minText = ""
            data.maxText = ""
            data.avgText = ""
        }

        @JvmStatic
        fun readWorkoutHeartRateSettings(appPref: AppPreferences): LabeledIntRange {
            val unitSystem = appPref.getUnitSystem()
            val zoneKey = AppPreferences.WORKOUT_HEART_RATE_KEY
            var heartRateLow = 0
            val heartRateHigh: Int
            // With zones off, both bounds are 0. With zones on, they default to 72 and 142.
            if (appPref.getBoolean(zoneKey, false)) {
                heartRateLow = appPref.getInt("pref_workout_heart_rate_low", 72)
                heartRateHigh = appPref.getInt("pref_workout_heart_rate_high", 142)
            } else {
                heartRateHigh = 0
            }
            val years = Period.between(Instant.ofEpochMilli(appPref.getLong("pref_user_birthday", 946684800000L))
                .atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()).years
            // An age at or below 0, or above 120, counts as 20.
            val age = if (years <= 0 || years > 120) 20 else years
            // Maximum heart rate is 211 - 0.64 × age, truncated. Age 30 gives 191.8, so 191, and
            // age 20 gives 198.
            return LabeledIntRange(unitSystem, heartRateLow, heartRateHigh, (211.0f - age * 0.64f).toInt())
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
        fun buildHeartRateChart(timedModel: TimedModel, values: Collection<*>): BloodOxygenChartData {
            var minValue: Int
            var maxValue: Int
            var totalValue: Int
            if (values.isNotEmpty()) {
                totalValue = 0
                // min starts at 255. An empty list gives zeros, and fillBloodOxygenValues then
                // shows empty texts.
                minValue = 255
                maxValue = 0
                for (item in values) {
                    val value = (item as BloodOxygenEntity).value
                    if (value < minValue) {
                        minValue = value
                    }
                    if (value > maxValue) {
                        maxValue = value
                    }
                    totalValue += value
                }
            } else {
                minValue = 0
                maxValue = 0
                totalValue = 0
            }
            val valuesSeries: BloodOxygenChartData
            if (values is List<*>) {
                valuesSeries = BloodOxygenChartData(timedModel, 0)
                valuesSeries.values = values
                valuesSeries.chartEntries = null
            } else {
                valuesSeries = BloodOxygenChartData(timedModel)
            }
            fillBloodOxygenValues(valuesSeries, values.size, minValue, minValue, maxValue, maxValue, totalValue)
            return valuesSeries
        }

        @JvmStatic
        fun readStepChartConfig(appPref: AppPreferences, sharedPref: SharedPreferences): StepChartSettings {
            val featureState = FeatureState.current
            // Without step tracker types, the tracker type is always "STEP", whatever is stored.
            val trackerType = if (featureState.state.features().hasStepTrackerTypes()) {
                sharedPref.getString("pref_step_chart_tracker_type", "STEP")
            } else {
                "STEP"
            }
            val unitSystem = appPref.getUnitSystem()
            val profileValues = appPref.getUserProfile()
            val profile = UserProfile(profileValues.get("pref_user_gender") as String?, profileValues.get("pref_user_height") as Int?,
                profileValues.get("pref_user_weight") as Int?, profileValues.get("pref_user_birthday_years_old") as Int?)
            val stepGoal = appPref.getStepGoal().toFloat()
            val isDistance = trackerType == "DISTANCE"
            var maxValue = 0.0f
            // Steps use the step goal. Calorie and distance goals apply only with goal units, and
            // otherwise stay 0.
            if (!isDistance) {
                if (trackerType != "CALORIE") {
                    maxValue = stepGoal
                } else if (featureState.state.features().hasGoalUnits()) {
                    maxValue = appPref.getCalorieGoal().toFloat()
                }
            } else if (featureState.state.features().hasGoalUnits()) {
                val divisor: Float
                val distance: Float
                if (unitSystem == "IMPERIAL") {
                    // The goal in metres is converted to miles and rounded to tenths. Example:
                    // 10000 m gives 6.213712 mi, stored as 62 / 10 = 6.2. In metric, 10000 m gives
                    // 10 km.
                    val miles = appPref.getDistanceGoal().toFloat() * 0.0006213712f
                    divisor = 10.0f
                    distance = Math.round(miles * 10.0f).toFloat()
                } else {
                    distance = appPref.getDistanceGoal().toFloat()
                    divisor = 1000.0f
                }
                maxValue = distance / divisor
            }
            return StepChartSettings(trackerType, maxValue, stepGoal, unitSystem, profile)
        }

        @JvmStatic
        fun fillBloodPressureValues(data: BloodPressureChartData, valuesSize: Int, minSystolic: Int, minSystolicDisplay: Int,
            minDiastolic: Int, minDiastolicDisplay: Int, maxSystolic: Int, maxSystolicDisplay: Int, maxDiastolic: Int,
            maxDiastolicDisplay: Int, totalSystolic: Int, totalDiastolic: Int) {
            // A single minimum and maximum cover both systolic and diastolic, so one axis fits
            // both series.
            data.minValue = Math.min(minSystolic, minDiastolic)
            data.maxValue = Math.max(maxSystolic, maxDiastolic)
            if (valuesSize > 0) {
                data.minSystolicText = NumberFormatUtils.formatCount(minSystolicDisplay.toLong())
                data.minDiastolicText = NumberFormatUtils.formatCount(minDiastolicDisplay.toLong())
                data.maxSystolicText = NumberFormatUtils.formatCount(maxSystolicDisplay.toLong())
                data.maxDiastolicText = NumberFormatUtils.formatCount(maxDiastolicDisplay.toLong())
                val valuesSizeFloat = valuesSize.toFloat()
                // Rounded mean. Example: 365 over 3 is 121.67, shown as 122.
                data.avgSystolicText = NumberFormatUtils.formatCount(Math.round(totalSystolic / valuesSizeFloat).toLong())
                data.avgDiastolicText = NumberFormatUtils.formatCount(Math.round(totalDiastolic / valuesSizeFloat).toLong())
                return
            }
            data.minSystolicText = ""
            data.minDiastolicText = ""
            data.maxSystolicText = ""
            data.maxDiastolicText = ""
            data.avgSystolicText = ""
            data.avgDiastolicText = ""
        }

        @JvmStatic
        fun requireNonNullProvides(value: Any?) {
            if (value != null) {
                return
            }
            tj.i_2.while_("Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun fillPulseValues(data: PulseChartData, valuesSize: Int, minValue: Int, minDisplay: Int, maxValue: Int,
            maxDisplay: Int, totalValue: Int) {
            data.minValue = minValue
            data.maxValue = maxValue
            // An empty list gives avgValue 0 and empty texts.
            data.avgValue = if (valuesSize > 0) Math.round(totalValue.toFloat() / valuesSize) else 0
            if (valuesSize > 0) {
                data.minText = NumberFormatUtils.formatCount(minDisplay.toLong())
                data.maxText = NumberFormatUtils.formatCount(maxDisplay.toLong())
                data.avgText = NumberFormatUtils.formatCount(data.avgValue.toLong())
                return
            }
            data.minText = ""
            data.maxText = ""
            data.avgText = ""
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
            val renderers = kotlin.collections.lpt4.u(
                arrayOf<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2?>(renderer1, renderer2, renderer3))
            val tracking = COM1.com9_2(ad.extends_, linear.throw_.volatile_, ad.finally_)
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.lpt9_2(renderers, tracking)
        }

        @JvmStatic
        fun fillSleepValues(context: Context, data: SleepChartData, valuesSize: Int, minValue: Long, minDisplay: Long,
            maxValue: Long, maxDisplay: Long, totalDuration: Long, durationAwake: Int, durationLight: Int, durationDeep: Int,
            durationREM: Int) {
            data.minValue = minValue
            data.maxValue = maxValue
            data.totalText = ScheduleUtils.formatDurationOptionalDays(context, totalDuration, false)
            if (data.sleep != null) {
                data.deepText = ScheduleUtils.formatDurationOptionalDays(context, durationDeep.toLong(), false)
                data.lightText = ScheduleUtils.formatDurationOptionalDays(context, durationLight.toLong(), false)
                data.awakeText = ScheduleUtils.formatDurationOptionalDays(context, durationAwake.toLong(), false)
                // When sleep is set, maxValue carries the stage count from buildSleepChart, not a
                // duration.
                if (maxValue >= 4L) {
                    data.remText = ScheduleUtils.formatDurationOptionalDays(context, durationREM.toLong(), false)
                    return
                }
                data.remText = null
                return
            }
            // With no sleep record this is an aggregate chart. Min, max and average come from the
            // per-period durations, and the average is 0 for an empty list.
            data.minText = ScheduleUtils.formatDurationOptionalDays(context, minDisplay, false)
            data.maxText = ScheduleUtils.formatDurationOptionalDays(context, maxDisplay, false)
            data.avgText = ScheduleUtils.formatDurationOptionalDays(context,
                if (valuesSize > 0) Math.round(totalDuration.toFloat() / valuesSize).toLong() else 0L, false)
        }

        @JvmStatic
        fun fillStepValues(data: MetricChartData, settings: StepChartSettings, hasGoal: Boolean, valuesSize: Int, minValue: Int,
            minDisplay: Int, maxValue: Int, maxDisplay: Int, totalMetricValue: Int, totalStepValue: Int) {
            // An unknown tracker type leaves the icon, values and texts untouched.
            when (settings.trackerType) {
                "STEP" -> {
                    data.iconRes = 2131231726
                    data.minValue = minValue.toLong()
                    data.maxValue = maxValue.toLong()
                    val total = totalMetricValue.toFloat()
                    data.totalValue = total
                    if (hasGoal) {
                        data.totalText = NumberFormatUtils.formatCount(totalMetricValue.toLong())
                        data.minText = NumberFormatUtils.formatCount(minDisplay.toLong())
                        data.maxText = NumberFormatUtils.formatCount(maxDisplay.toLong())
                        data.avgText = NumberFormatUtils.formatCount((if (valuesSize > 0) Math.round(total / valuesSize) else 0).toLong())
                    } else {
                        data.totalText = NumberFormatUtils.formatCount(totalMetricValue.toLong())
                    }
                }
                "DISTANCE" -> {
                    data.iconRes = 2131231725
                    // Distances arrive in metres and calories in thousandths, so both are divided
                    // by 1000. The axis minimum is floored and the maximum ceiled, so the bounds
                    // enclose the data.
                    val minKm = minValue / 1000.0f
                    val maxKm = maxValue / 1000.0f
                    val totalKm = totalMetricValue / 1000.0f
                    val avgKm = if (valuesSize > 0) totalKm / valuesSize else 0.0f
                    if (settings.unitSystem == "IMPERIAL") {
                        data.minValue = Math.floor((minKm * 0.6213712f).toDouble()).toLong()
                        data.maxValue = Math.ceil((maxKm * 0.6213712f).toDouble()).toLong()
                        val totalMiles = totalKm * 0.6213712f
                        data.totalValue = totalMiles
                        if (hasGoal) {
                            data.totalText = NumberFormatUtils.formatMiles(totalMiles, true)
                            data.minText = NumberFormatUtils.formatMiles(minDisplay / 1000.0f * 0.6213712f, true)
                            data.maxText = NumberFormatUtils.formatMiles(maxDisplay / 1000.0f * 0.6213712f, true)
                            data.avgText = NumberFormatUtils.formatMiles(avgKm * 0.6213712f, true)
                        } else {
                            data.totalText = NumberFormatUtils.formatMiles(totalMiles, false)
                        }
                    } else {
                        data.minValue = Math.floor(minKm.toDouble()).toLong()
                        data.maxValue = Math.ceil(maxKm.toDouble()).toLong()
                        data.totalValue = totalKm
                        if (hasGoal) {
                            data.totalText = NumberFormatUtils.formatKilometers(totalKm, true)
                            data.minText = NumberFormatUtils.formatKilometers(minDisplay / 1000.0f, true)
                            data.maxText = NumberFormatUtils.formatKilometers(maxDisplay / 1000.0f, true)
                            data.avgText = NumberFormatUtils.formatKilometers(avgKm, true)
                        } else {
                            data.totalText = NumberFormatUtils.formatKilometers(totalKm, false)
                        }
                    }
                }
                "CALORIE" -> {
                    data.iconRes = 2131231724
                    data.minValue = Math.floor((minValue / 1000.0f).toDouble()).toLong()
                    data.maxValue = Math.ceil((maxValue / 1000.0f).toDouble()).toLong()
                    val totalKcal = totalMetricValue / 1000.0f
                    data.totalValue = totalKcal
                    if (hasGoal) {
                        data.totalText = NumberFormatUtils.formatIntegerUnit(totalKcal.toInt(), true)
                        data.minText = NumberFormatUtils.formatIntegerUnit((minDisplay / 1000.0f).toInt(), true)
                        data.maxText = NumberFormatUtils.formatIntegerUnit((maxDisplay / 1000.0f).toInt(), true)
                        data.avgText = NumberFormatUtils.formatIntegerUnit(
                            if (valuesSize > 0) Math.round(data.totalValue / valuesSize) else 0, true)
                    } else {
                        data.totalText = NumberFormatUtils.formatCount(totalKcal.toLong())
                    }
                }
            }
            val stepGoal = settings.stepGoal
            val goalPercent: Int
            // A zero goal or zero steps gives 0%. Example: 7500 steps against a goal of 10000 is
            // 75%.
            if (stepGoal != 0.0f && totalStepValue != 0) {
                goalPercent = (totalStepValue * 100.0f / stepGoal).toInt()
            } else {
                goalPercent = 0
            }
            data.goalPercent = goalPercent
            // The percentage text is set only for a daily period.
            if (data.period is DailyPeriodModel) {
                data.goalPercentText = NumberFormatUtils.formatPercent2(goalPercent, hasGoal)
            }
        }

        @JvmStatic
        fun setTextIfChanged(textView: TextView, text: CharSequence?) {
            val current = textView.text
            // setText is skipped when the text is the same object, or when both are empty, because
            // it would notify TextWatchers and reset the view state for nothing.
            if (text !== current && (text != null || current.length != 0)) {
                // Spanned text is compared with equals, so differences in spans still count.
                if (text is Spanned) {
                    if (text == current) {
                        return
                    }
                } else {
                    if ((text == null) == (current == null)) {
                        if (text == null) {
                            return
                        }
                        val length = text.length
                        if (length == current.length) {
                            // Plain text is compared character by character. Text of the same
                            // length with no differing character is left in place.
                            var i = 0
                            while (true) {
                                if (i >= length) {
                                    return
                                }
                                if (text[i] != current[i]) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                }
                textView.setText(text)
            }
        }
    }
}
