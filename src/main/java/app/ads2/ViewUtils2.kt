/*
 * Turns stored health readings into chart models with formatted summary text, and adds a few
 * unrelated Android and I/O helpers. For the day charts, a read* function maps preferences to a
 * settings object whose label chooses the database query. A build* function runs that query
 * through Room's performBlocking helper, copies the first and last row times into the
 * DailyPeriodModel's timeStart and timeEnd, and hands the rows to a series builder. Most series
 * builders scan the rows once for minimum, maximum and total, wrap them in a chart data object and
 * call a matching fill* function, which stores the numbers and writes the title strings. The
 * remaining helpers cover TextView watchers and text updates, MRAID ad loading, reflection,
 * recursive file listing and closing streams.
 */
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

import androidx.core.graphics.drawable.IconCompat

import chart.BloodOxygenChartData
import chart.StringIntPair
import chart.BloodPressureChartData
import chart.FloatRangeData
import chart.LabelValuePair
import chart.LabeledIntRange
import chart.StepChartData
import chart.PulseChartData
import chart.SleepChartData
import chart.LabeledRangeData
import chart.WorkoutChartData

import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.network.HttpError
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
        fun bindTextWatcher(view: TextView, textChanged: androidx.databinding.InverseBindingListener?,
            attrChanged: androidx.databinding.InverseBindingListener?) {
            // One combined watcher is built only when at least one listener is given. With both
            // listeners null, the call just detaches whatever watcher an earlier call left on the
            // view.
            val watcher = if (textChanged == null && attrChanged == null) null else com8.h0_2(textChanged, attrChanged)
            // The view tag remembers the watcher this helper installed, so the next call can find
            // and remove it. Without the tag, repeated binding would stack watchers on the same
            // TextView.
            val previous = view.getTag(R.id.tag_text_view_text_watcher)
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
            // Min and max are stored as passed in. The average is heartRateSum divided by
            // entriesSize and rounded, for example 240 over 3 samples gives 80, and it is 0 when
            // entriesSize is 0.
            data.minValue = minValue
            data.maxValue = maxValue
            data.avgValue = if (entriesSize > 0) Math.round(heartRateSum.toFloat() / entriesSize) else 0
            // A session record selects per-workout formatting and ends the method early. Without
            // one, only the aggregate totals further down are applied.
            if (data.sessionRecord != null) {
                data.minText = NumberFormatUtils.formatCount(minDisplay)
                data.maxText = NumberFormatUtils.formatCount(maxDisplay)
                data.avgText = NumberFormatUtils.formatCount(data.avgValue.toLong())
                // The maximum heart rate text is formatted from settings.avgValue, not from the
                // samples.
                data.maxHeartRateText = NumberFormatUtils.formatCount(settings.avgValue.toLong())
                val workout = data.sessionRecord!!
                // Timestamps are in milliseconds, so the difference is divided into whole seconds.
                // For example, 3,725,000 ms gives 3725 s.
                data.durationSeconds = (workout.timeEnd - workout.timeStart) / 1000L
                data.elapsedTitle = ScheduleUtils.formatElapsedTime(data.durationSeconds)
                val calorie = data.sessionRecord!!.calorie
                if (calorie > 0) {
                    // Integer division drops the remainder, so a calorie value of 45,600 is shown
                    // as 45. Zero or negative values clear the title.
                    data.calorieTitle = NumberFormatUtils.formatIntegerUnit(calorie / 1000, true)
                } else {
                    data.calorieTitle = null
                }
                val step = data.sessionRecord!!.step
                if (step > 0) {
                    data.stepTitle = NumberFormatUtils.formatCount(step.toLong())
                } else {
                    data.stepTitle = null
                }
                val distance = data.sessionRecord!!.distance
                if (distance > 0) {
                    // Distance is divided by 1000 before formatting, so 5000 becomes 5.0 km. When
                    // the settings label is IMPERIAL, 5.0 km is multiplied by 0.6213712 and shown
                    // as about 3.11 miles.
                    val kilometers = distance / 1000.0f
                    val unitSystem = settings.label
                    if (unitSystem == "IMPERIAL") {
                        data.distanceTitle = NumberFormatUtils.formatMiles(kilometers * 0.6213712f, true)
                    } else {
                        data.distanceTitle = NumberFormatUtils.formatKilometers(kilometers, true)
                    }
                } else {
                    data.distanceTitle = null
                }
                val workoutType = data.sessionRecord!!.getTypeEnum()
                var iconRes: Int
                try {
                    val resources = WorkoutAndDrawableManager.drawableResources
                    // The workout type is looked up in drawableResources.throws_. A missing entry
                    // falls back to the ActivityType.UNKNOWN entry and is logged with an
                    // IllegalArgumentException that carries the type name.
                    var resource = resources.throws_.get(workoutType) as Int?
                    if (resource == null) {
                        resource = resources.throws_.get(ActivityType.UNKNOWN) as Int?
                        AppContext.instance.logError("WorkoutAndDrawableManager.getDrawableResource() workoutType: $workoutType",
                            IllegalArgumentException(workoutType.name))
                    }
                    // A null here throws, and the exception lands in the catch below, which again
                    // falls back to the UNKNOWN entry.
                    iconRes = resource!!
                } catch (e: Exception) {
                    AppContext.instance.logError("WorkoutAndDrawableManager.getDrawableResource() workoutType: $workoutType", e)
                    iconRes = WorkoutAndDrawableManager.drawableResources.throws_.get(ActivityType.UNKNOWN) as Int
                }
                data.iconRes = iconRes
                // Returning here keeps the aggregate step, calorie and elapsed-time fields below
                // from overwriting the per-session titles.
                return
            }
            // In the aggregate case, the step and calorie titles are assigned only for positive
            // totals, so otherwise they keep whatever value the data object already held.
            if (totalStep > 0L) {
                data.stepTitle = NumberFormatUtils.formatCount(totalStep)
            }
            if (totalCalorie > 0L) {
                data.calorieTitle = NumberFormatUtils.formatIntegerUnit((totalCalorie / 1000L).toInt(), true)
            }
            // totalDuration is in milliseconds, so it is converted to seconds before formatting,
            // just like the session duration above.
            data.elapsedTitle = ScheduleUtils.formatElapsedTime(totalDuration / 1000L)
            val avg = data.avgValue
            // The average text is written only when the computed average is positive.
            if (avg > 0) {
                data.avgText = NumberFormatUtils.formatCount(avg.toLong())
            }
        }

        @JvmStatic
        fun dpToPx(value: Float, context: Context): Int {
            val metrics = context.resources.displayMetrics
            // Adding 0.5 before toInt rounds half up for non-negative results. Example: value 3
            // with density 2 gives 6 + 0.5, so 6.
            return (value * metrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun loadMraidAd(context: Context, adParams: UnifiedAdParams, adObject: com.appodeal.ads.adapters.iab.mraid.unified.ActivityRecord?,
            callback: UnifiedAdCallback, bannerAd: com.appodeal.ads.adapters.iab.mraid.unified.MraidAdHandler) {
            // A missing ad object is reported as IncorrectAdunit through the callback, and neither
            // load path is tried.
            if (adObject == null) {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit)
                return
            }
            val markup = adObject.markup
            // When adObject.data is non-empty, the loadAd path is taken before the markup is looked
            // at.
            if (ViewFinder.isValid(adObject.data)) {
                bannerAd.loadAd(context, adParams, adObject, callback)
                return
            }
            // Markup must be non-empty and must still have characters after trimming, so markup
            // made only of whitespace falls through to the failure below.
            if (!TextUtils.isEmpty(markup) && TextUtils.getTrimmedLength(markup) > 0) {
                bannerAd.requestAdWithCallback(context, adParams, adObject, callback, adObject.markup)
                return
            }
            // No usable data and no usable markup ends in the same IncorrectAdunit failure as a
            // null ad object.
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit)
        }

        @JvmStatic
        fun buildBloodPressureChart(entity: DailyPeriodModel, settings: LabelValuePair): BloodPressureChartData {
            // The label comes from readBloodPressureNormalize. HOUR, HALF_HOUR and QUARTER_HOUR
            // choose grouped data, and any other label, including the MINUTE default, takes the
            // raw query in the else branch.
            val values: List<*> = when (settings.label) {
                "HOUR" -> {
                    val dao = AppContext.instance.database.activityDao()
                    val year = entity.year
                    val month = entity.month
                    val day = entity.day
                    // The trailing integer in HealthDataQuery selects which query runs. Each chart
                    // builder in this file passes its own value.
                    val hourly = androidx.room.util.performBlocking(dao.database, true, false,
                        HealthDataQuery(year, month, day, 1)) as List<*>
                    val cal = Calendar.getInstance()
                    for (item in hourly) {
                        val v = item as BloodPressureEntity
                        cal.timeInMillis = v.time
                        // Field 12 is Calendar.MINUTE. Setting it to 0 moves each row's time to
                        // the start of its hour, for example 10:47 becomes 10:00, and writes the
                        // result back into the entity objects that were returned.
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
                    androidx.room.util.performBlocking(dao.database, true, false,
                        HealthDataQuery(year, month, day, 3)) as List<*>
                }
            }
            // The span comes from the first and the last element.
            // An empty list leaves the earlier span unchanged.
            if (values.isNotEmpty()) {
                entity.timeStart = (values[0] as BloodPressureEntity).time
                entity.timeEnd = (values.last() as BloodPressureEntity).time
            }
            // The entity's span is updated before it is passed in as the series' timed model.
            return createBloodPressureSeries(entity, values)
        }

        @JvmStatic
        fun buildSessionChart(timedModel: DailyPeriodModel, entity: WorkoutEntity, values: List<*>, settings: LabeledIntRange): WorkoutChartData {
            // With no samples, the workout's stored minimum, maximum and average are used. With
            // samples, all three are recomputed from scratch.
            var minValue = entity.heartRateMin
            var maxValue = entity.heartRateMax
            var totalValue = entity.heartRateAvg
            if (values.isNotEmpty()) {
                maxValue = 0
                // Starting values of 255 and 0 mean the first sample always replaces both. For
                // samples 60, 80 and 100, the result is min 60, max 100 and total 240, which
                // fillChartData turns into an average of 80.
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
                data.sessionRecord = entity
                data.activityEntries = null
                data.periodModel = null
            }
            // The same numbers serve as both the stored values and the display values. Duration,
            // calorie and step totals are 0 because session charts format those from the workout
            // record.
            fillChartData(data, settings, values.size, minValue.toLong(), minValue.toLong(), maxValue.toLong(),
                maxValue.toLong(), totalValue, 0L, 0L, 0L)
            return data
        }

        @JvmStatic
        fun readBloodPressureNormalize(sharedPref: SharedPreferences): LabelValuePair {
            // A missing preference gives MINUTE. MINUTE and any unrecognised label map to 0
            // minutes, which the chart builders treat as no grouping.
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
        fun createHeartRateSeries(timedModel: TimedModel, values: Collection<*>): PulseChartData {
            var minValue: Int
            var maxValue: Int
            var totalValue: Int
            // An empty collection gives 0 for min, max and total, so fillPulseValues produces
            // empty titles rather than 255 and 0.
            if (values.isNotEmpty()) {
                totalValue = 0
                minValue = 255
                maxValue = 0
                for (item in values) {
                    // PulseEntity.value is an Int. For readings 58, 72 and 90, the result is min
                    // 58, max 90 and total 220.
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
            // Only a List can be stored as entries. Any other collection goes to the
            // single-argument constructor and is used for the statistics alone.
            if (values is List<*>) {
                valuesSeries = PulseChartData(timedModel, 0)
                valuesSeries.entries = values
                valuesSeries.periodModel = null
            } else {
                valuesSeries = PulseChartData(timedModel)
            }
            fillPulseValues(valuesSeries, values.size, minValue, minValue, maxValue, maxValue, totalValue)
            return valuesSeries
        }

        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            try {
                // The class and method are found by reflection, so on platforms without them the
                // lookup throws and the catch returns an empty set.
                val consistencyClass = Class.forName("android.text.EmojiConsistency")
                val method = consistencyClass.getMethod("getEmojiConsistencySet")
                // A null result from the static call also maps to the empty set.
                val result = method.invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                // If any element is not an IntArray, the whole result is rejected rather than
                // filtered, so callers only ever get a set made entirely of int arrays.
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                // Every Throwable is caught here, including reflection and cast failures, so this
                // function never throws.
                return Collections.EMPTY_SET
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
                // The minimum starts at Long.MAX_VALUE because durations can exceed 255. For
                // durations 30, 45 and 20, the result is min 20, max 45 and total 95.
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
                    // Heart rate averages are summed so that fillChartData can divide by the entry
                    // count. Calories and steps are widened to Long before summing.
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
            // The data object is built from the timed model alone, and the summed totals are
            // passed to fillChartData for formatting.
            val data = WorkoutChartData(timedModel)
            fillChartData(data, settings, values.size, minValue, minValue, maxValue, maxValue, heartRateSum, totalDuration,
                totalCalorie, totalStep)
            return data
        }

        @JvmStatic
        fun getViewParent(view: View): ViewParent? {
            // A real parent is returned first. Only a detached view falls back to a ViewParent
            // stored under the np_numberpicker_input tag, and the safe cast gives null if that tag
            // holds anything else.
            view.parent?.let { return it }

            return view.getTag(R.id.np_numberpicker_input) as? ViewParent
        }

        @JvmStatic
        fun buildPulseChart(entity: DailyPeriodModel, settings: LabeledRangeData): PulseChartData {
            // Same label dispatch as the blood pressure chart, with its own query selectors and
            // the DAO's getGroupedSamples for the half-hour and quarter-hour labels.
            val values: List<*> = when (settings.label) {
                "HOUR" -> {
                    val dao = AppContext.instance.database.activityDao()
                    val year = entity.year
                    val month = entity.month
                    val day = entity.day
                    val hourly = androidx.room.util.performBlocking(dao.database, true, false,
                        HealthDataQuery(year, month, day, 14)) as List<*>
                    val cal = Calendar.getInstance()
                    for (item in hourly) {
                        val v = item as PulseEntity
                        cal.timeInMillis = v.time
                        // Each pulse time is set back to minute zero of its hour before the span
                        // is taken, so the span starts and ends on hour boundaries.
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
                    androidx.room.util.performBlocking(dao.database, true, false,
                        HealthDataQuery(year, month, day, 9)) as List<*>
                }
            }
            // The first and last rows set the span only when the query returned data.
            if (values.isNotEmpty()) {
                entity.timeStart = (values[0] as PulseEntity).time
                entity.timeEnd = (values.last() as PulseEntity).time
            }
            return createHeartRateSeries(entity, values)
        }

        @JvmStatic
        fun buildMetricChart(entity: TimedModel, values: MutableCollection<*>, settings: FloatRangeData, hasGoal: Boolean): StepChartData {
            var minValue: Int
            var maxValue: Int
            var totalValue: Int
            var totalStepValue: Int
            if (values.isNotEmpty()) {
                // An explicit iterator is used because rows whose selected metric is zero are
                // removed from the caller's collection during the scan.
                val iterator = values.iterator()
                minValue = Int.MAX_VALUE
                maxValue = 0
                totalValue = 0
                totalStepValue = 0
                while (iterator.hasNext()) {
                    val step = iterator.next() as ActivityEntity
                    // settings.label chooses which ActivityEntity field is charted, and an unknown
                    // label makes every value 0.
                    val value = when (settings.label) {
                        "STEP" -> step.value
                        "DISTANCE" -> step.distance
                        "CALORIE" -> step.calorie
                        else -> 0
                    }
                    // Zero values still count toward min and total before they are removed. For
                    // steps 0, 100 and 200, min is 0, max is 200, total is 300 and two rows
                    // remain, so the average later comes out as 150.
                    if (value < minValue) {
                        minValue = value
                    }
                    if (value > maxValue) {
                        maxValue = value
                    }
                    totalValue += value
                    // The step count is summed whatever metric is charted, because fillStepValues
                    // uses it for the goal percentage.
                    totalStepValue += step.value
                    // Removing zero rows shrinks values, so values.size passed below counts only
                    // non-zero rows.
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
            val metricModel: StepChartData
            // Only a List becomes the chart's entries; other collections feed the statistics
            // alone.
            if (values is List<*>) {
                metricModel = StepChartData(entity, 0)
                metricModel.entries = values
                metricModel.periodModel = null
            } else {
                metricModel = StepChartData(entity)
            }
            fillStepValues(metricModel, settings, hasGoal, values.size, minValue, minValue, maxValue, maxValue,
                totalValue, totalStepValue)
            return metricModel
        }

        // Last value of the progression from start towards end with the given step.
        @JvmStatic
        fun alignToStep(start: Int, end: Int, step: Int): Int {
            // With a positive step and start < end, the result is end minus the gap between end's
            // and start's remainders. For example, start 0, end 10 and step 3 give remainders 1
            // and 0, a gap of 1, and a result of 9, the last of 0, 3, 6, 9.
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    // Kotlin's % keeps the sign of the dividend, so negative remainders are
                    // shifted up by the step to fall in the range 0 until step.
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // A zero step is rejected with IllegalArgumentException. Any other non-positive step
                // here is negative.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // For a negative step with start > end, the result is end plus a gap measured from
                // the top. For example, start 10, end 0 and step -3 give gap 1 and a result of 1,
                // the last of 10, 7, 4, 1.
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startRem = if (startMod < 0) startMod + negStep else startMod
                    val endMod = end % negStep
                    val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    return (if (diff < 0) diff + negStep else diff) + end
                }
            }
            // Reached when the range is empty for the step's direction, for example start >= end
            // with a positive step, and then end itself is returned.
            return end
        }

        @JvmStatic
        fun loadHeartRateChart(entity: DailyPeriodModel, settings: LabeledIntRange): WorkoutChartData {
            // Only a positive entity id refers to a stored workout. Otherwise an empty chart with
            // no workout is returned.
            if (entity.id > 0L) {
                val dao = AppContext.instance.database.activityDao()
                val workoutId = entity.id
                // Heart rate samples for the workout are loaded through WorkoutFunction before the
                // workout row itself is read.
                val workoutValues = androidx.room.util.performBlocking(dao.database, true, false,
                    WorkoutFunction(dao, workoutId, MeasurementType.HEART_RATE)) as List<*>
                val dao1 = AppContext.instance.database.activityDao()
                val workoutId1 = entity.id
                val workout = androidx.room.util.performBlocking(dao1.database, true, false,
                    androidx.work.impl.model.com8_2(workoutId1, 9)) as WorkoutEntity?
                if (workout != null) {
                    // The workout's start and end replace the entity's span before the chart is
                    // built.
                    entity.timeStart = workout.timeStart
                    entity.timeEnd = workout.timeEnd
                    return buildSessionChart(entity, workout, workoutValues, settings)
                }
            }
            return WorkoutChartData(entity, null, Collections.EMPTY_LIST)
        }

        @JvmStatic
        fun buildBloodOxygenChart(entity: DailyPeriodModel, settings: StringIntPair): BloodOxygenChartData {
            // The label comes from readBloodOxygenNormalize. The grouped labels use the DAO's
            // getGroupedValues, and everything else uses the raw query.
            val values: List<*> = when (settings.label) {
                "HOUR" -> {
                    val dao = AppContext.instance.database.activityDao()
                    val year = entity.year
                    val month = entity.month
                    val day = entity.day
                    val hourly = androidx.room.util.performBlocking(dao.database, true, false,
                        HealthDataQuery(year, month, day, 2)) as List<*>
                    val cal = Calendar.getInstance()
                    for (item in hourly) {
                        val v = item as BloodOxygenEntity
                        cal.timeInMillis = v.time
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
                    androidx.room.util.performBlocking(dao.database, true, false,
                        HealthDataQuery(year, month, day, 0)) as List<*>
                }
            }
            if (values.isNotEmpty()) {
                entity.timeStart = (values[0] as BloodOxygenEntity).time
                entity.timeEnd = (values.last() as BloodOxygenEntity).time
            }
            // Despite its name, buildHeartRateChart reads BloodOxygenEntity values and returns
            // BloodOxygenChartData.
            return buildHeartRateChart(entity, values)
        }

        @JvmStatic
        fun readBloodOxygenNormalize(sharedPref: SharedPreferences): StringIntPair {
            // The same label-to-minutes table as the other normalize readers, applied to the blood
            // oxygen preference key.
            val normalize = sharedPref.getString("pref_blood_oxygen_chart_normalize", "MINUTE")
            val minutes = when (normalize) {
                "HOUR" -> 60
                "HALF_HOUR" -> 30
                "QUARTER_HOUR" -> 15
                else -> 0
            }
            return StringIntPair(normalize, minutes)
        }

        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
            // A null closeable does nothing, even when a cause is given.
            if (closeable != null) {
                // Without a prior cause, a failure to close propagates. With one, the close
                // failure is caught and added to cause as a suppressed exception instead of
                // being thrown.
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (e: Throwable) {
                    cause.addSuppressed(e)
                }
            }
        }

        @JvmStatic
        fun getTextString(view: TextView): String {
            return view.text.toString()
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // Returns the 5-bit field that starts at bit shift. For example, value 160 with shift
            // 5 gives 160 shr 5 = 5, and 5 and 31 = 5.
            return (value shr shift) and 0x1f
        }

        @JvmStatic
        fun readPulseChartSettings(appPref: AppPreferences, sharedPref: SharedPreferences): LabeledRangeData {
            // The label defaults to MINUTE and is mapped to minutes exactly as in the other
            // normalize readers.
            val normalize = sharedPref.getString("pref_pulse_chart_normalize", "MINUTE")
            var zoneLow = 0
            val normalizeValue = when (normalize) {
                "HOUR" -> 60
                "HALF_HOUR" -> 30
                "QUARTER_HOUR" -> 15
                else -> 0
            }
            val zoneHigh: Int
            // The zone bounds are read from preferences only when the pulse flag is on. Otherwise
            // both bounds are 0.
            if (appPref.isPulseFlagOn()) {
                zoneLow = appPref.getPulseHeartRateLow()
                zoneHigh = appPref.getPulseHeartRateHigh()
            } else {
                zoneHigh = 0
            }
            return LabeledRangeData(normalize, normalizeValue, zoneLow, zoneHigh)
        }

        @JvmStatic
        fun buildDailyStepChart(entity: DailyPeriodModel, settings: FloatRangeData, hasGoal: Boolean): StepChartData {
            val daily = AppContext.instance.database.activityDao()
            val year = entity.year
            val month = entity.month
            val day = entity.day
            // The result is cast to a mutable list because workout rows may be appended here and
            // buildMetricChart removes zero rows from it.
            val entries = androidx.room.util.performBlocking(daily.database, true, false,
                HealthDataQuery(year, month, day, 11)) as MutableList<Any?>
            // Workout steps are merged in only when the current feature state reports
            // hasWorkoutSteps.
            if (FeatureState.current.state.features().hasWorkoutSteps()) {
                val dao = AppContext.instance.database.activityDao()
                val year1 = entity.year
                val month1 = entity.month
                val day1 = entity.day
                val workouts = androidx.room.util.performBlocking(dao.database, true, false,
                    HealthDataQuery(year1, month1, day1, 12)) as List<*>
                if (workouts.isNotEmpty()) {
                    val cal = Calendar.getInstance()
                    for (item in workouts) {
                        val w = item as WorkoutEntity
                        cal.timeInMillis = w.timeStart
                        // Each workout becomes an ActivityEntity whose id is the workout id
                        // negated, so workout 7 becomes -7. Calendar fields 11 and 12 are
                        // HOUR_OF_DAY and MINUTE of the workout start.
                        entries.add(ActivityEntity(-1L * w.id, w.timeStart, w.year, w.week, w.month, w.day, cal.get(11),
                            cal.get(12), w.step, w.distance, w.calorie))
                    }
                    // Appended workouts land at the end, so the list is re-sorted by timestamp.
                    // The span below then really comes from the earliest and latest rows.
                    entries.sortBy { (it as ActivityEntity).timestamp }
                }
            }
            // The span is set before buildMetricChart removes zero-valued rows, so it can cover
            // rows that are not charted.
            if (entries.isNotEmpty()) {
                entity.timeStart = (entries[0] as ActivityEntity).timestamp
                entity.timeEnd = (entries.last() as ActivityEntity).timestamp
            }
            return buildMetricChart(entity, entries, settings, hasGoal)
        }

        @JvmStatic
        fun listFilesRecursive(directory: File): List<File> {
            val files = ArrayList<File>()
            // listFiles returns null for something that is not a directory or cannot be read, and
            // that case yields an empty list.
            val children = directory.listFiles()
            if (children != null) {
                for (child in children) {
                    // Regular files named .nomedia are skipped. Directories are walked
                    // depth-first, and their files are added in place of the directory.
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
            // The night's total is the entity's span, so loadSleepChart must set timeStart and
            // timeEnd before calling this.
            val totalDuration = entity.timeEnd - entity.timeStart
            var durationAwake = 0
            // stageCount starts at 3 and becomes 4 once any REM row appears. It is passed below as
            // the min and max values, where fillSleepValues reads a max of at least 4 as having
            // REM data.
            var stageCount = 3L
            var durationLight = 0
            var durationDeep = 0
            var durationREM = 0
            for (item in values) {
                val v = item as SleepValueEntity
                // Each row's duration is added to its stage total, with the sum truncated to Int
                // after each step. Stages not listed are ignored.
                when (SleepStage.valueOf(v.value)) {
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
                model.sleepRecord = sleep
                model.entries = null
                model.periodModel = null
            }
            // valuesSize is passed for the average, but the stage totals and the span are what
            // this path formats when a sleep record is present.
            fillSleepValues(context, model, values.size, 0L, 0L, stageCount, stageCount, totalDuration, durationAwake,
                durationLight, durationDeep, durationREM)
            return model
        }

        @JvmStatic
        fun putStringList(bundle: Bundle, key: String, list: List<String>) {
            // An ArrayList is stored as is. Any other list is first copied into a new ArrayList,
            // because Bundle only accepts that type.
            bundle.putStringArrayList(key, if (list is ArrayList<String>) list else ArrayList(list))
        }

        @JvmStatic
        fun buildSleepChartFromEntities(context: Context, timedModel: TimedModel, values: Collection<*>): SleepChartData {
            var minValue: Long
            var maxValue: Long
            var totalValue: Long
            if (values.isNotEmpty()) {
                totalValue = 0L
                // Starting the minimum at Long.MAX_VALUE lets the first duration always replace
                // it. For durations 420, 480 and 390, the result is min 390, max 480 and total
                // 1290.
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
            // Stage durations are 0 because this aggregate path formats only min, max, average and
            // total.
            fillSleepValues(context, data, values.size, minValue, minValue, maxValue, maxValue, totalValue, 0, 0, 0, 0)
            return data
        }

        @JvmStatic
        fun loadSleepChart(context: Context, entity: DailyPeriodModel): SleepChartData {
            // Only a positive id loads stored sleep data. Otherwise an empty chart with no sleep
            // record is returned.
            if (entity.id > 0L) {
                val dao = AppContext.instance.database.activityDao()
                val sleepId = entity.id
                val sleepValues = androidx.room.util.performBlocking(dao.database, true, false,
                    androidx.work.impl.model.com8_2(sleepId, 11)) as List<*>
                val dao1 = AppContext.instance.database.activityDao()
                val sleepId1 = entity.id
                val sleep = androidx.room.util.performBlocking(dao1.database, true, false,
                    androidx.work.impl.model.com8_2(sleepId1, 15)) as SleepEntity?
                if (sleep != null) {
                    entity.timeStart = sleep.timeStart
                    entity.timeEnd = sleep.timeEnd
                }
                if (sleepValues.isNotEmpty()) {
                    entity.timeStart = (sleepValues[0] as SleepValueEntity).time
                    val lastValue = sleepValues.last() as SleepValueEntity
                    // The end is the last row's start plus its duration, so a last row at time T
                    // lasting D ends the span at T + D.
                    entity.timeEnd = lastValue.time + lastValue.duration
                }
                // This call comes after the span updates, because buildSleepChart reads the span
                // as the total sleep duration.
                return buildSleepChart(context, entity, sleep, sleepValues)
            }
            return SleepChartData(entity, null, Collections.EMPTY_LIST)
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
                // Both minimums start at 255 and both maximums at 0, so the first reading replaces
                // all four. Systolic and diastolic are tracked separately.
                minDiastolic = 255
                maxSystolic = 0
                maxDiastolic = 0
                totalSystolic = 0
                totalDiastolic = 0
                minSystolic = 255
                for (item in values) {
                    val v = item as BloodPressureEntity
                    val systolic = v.valueSystolic
                    if (systolic < minSystolic) {
                        minSystolic = systolic
                    }
                    if (systolic > maxSystolic) {
                        maxSystolic = systolic
                    }
                    val diastolic = v.valueDiastolic
                    if (diastolic < minDiastolic) {
                        minDiastolic = diastolic
                    }
                    if (diastolic > maxDiastolic) {
                        maxDiastolic = diastolic
                    }
                    // For readings 120/80 and 130/85, the totals are 250 and 165.
                    // fillBloodPressureValues then shows averages of 125 and 83, since
                    // Math.round(82.5f) rounds half up.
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
                data.entries = values
                data.periodModel = null
            } else {
                data = BloodPressureChartData(timedModel)
            }
            // Each extreme is passed twice, once as the stored value and once as the value shown
            // in the text.
            fillBloodPressureValues(data, values.size, minSystolic, minSystolic, minDiastolic, minDiastolic, maxSystolic,
                maxSystolic, maxDiastolic, maxDiastolic, totalSystolic, totalDiastolic)
            return data
        }

        @JvmStatic
        fun fillBloodOxygenValues(data: BloodOxygenChartData, valuesSize: Int, minValue: Int, minDisplay: Int, maxValue: Int,
            maxDisplay: Int, totalValue: Int) {
            data.minValue = minValue
            data.maxValue = maxValue
            // The average rounds half up. For example, readings 97, 98 and 98 total 293, and
            // round(97.67) gives 98.
            data.avgValue = if (valuesSize > 0) Math.round(totalValue.toFloat() / valuesSize) else 0
            // With no values, all three titles become empty strings and no percentages are
            // formatted.
            if (valuesSize > 0) {
                data.minTitle = NumberFormatUtils.formatPercent(minDisplay, true)
                data.maxTitle = NumberFormatUtils.formatPercent(maxDisplay, true)
                data.avgTitle = NumberFormatUtils.formatPercent(data.avgValue, true)
                return
            }
            data.minTitle = ""
            data.maxTitle = ""
            data.avgTitle = ""
        }

        @JvmStatic
        fun readWorkoutHeartRateSettings(appPref: AppPreferences): LabeledIntRange {
            // The distance unit string is carried in the result's label and is compared with
            // IMPERIAL by fillChartData.
            val unitSystem = appPref.getDistanceUnit()
            val zoneKey = AppPreferences.WORKOUT_FLAG_KEY
            var heartRateLow = 0
            val heartRateHigh: Int
            // When the workout zone flag is set, the bounds are read with defaults of 72 and 142.
            // When it is not, both are 0.
            if (appPref.getBoolean(zoneKey, false)) {
                heartRateLow = appPref.getInt("pref_workout_heart_rate_low", 72)
                heartRateHigh = appPref.getInt("pref_workout_heart_rate_high", 142)
            } else {
                heartRateHigh = 0
            }
            // Age is the whole number of years between the stored birthday, interpreted in the
            // system time zone, and today.
            val years = Period.between(Instant.ofEpochMilli(appPref.getLong("pref_user_birthday", 946684800000L))
                .atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()).years
            // An age of zero, a negative age or an age over 120 is replaced by 20.
            val age = if (years <= 0 || years > 120) 20 else years
            // The last value is 211 minus 0.64 times the age, truncated. For example, age 30 gives
            // 211 - 19.2 = 191.8, stored as 191.
            return LabeledIntRange(unitSystem, heartRateLow, heartRateHigh, (211.0f - age * 0.64f).toInt())
        }

        @JvmStatic
        fun buildHeartRateChart(timedModel: TimedModel, values: Collection<*>): BloodOxygenChartData {
            var minValue: Int
            var maxValue: Int
            var totalValue: Int
            // An empty collection leaves min, max and total at 0, so fillBloodOxygenValues writes
            // empty titles.
            if (values.isNotEmpty()) {
                totalValue = 0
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
                valuesSeries.entries = values
                valuesSeries.periodModel = null
            } else {
                valuesSeries = BloodOxygenChartData(timedModel)
            }
            // The scanned minimum and maximum are passed both as the stored values and as the
            // values shown in the titles.
            fillBloodOxygenValues(valuesSeries, values.size, minValue, minValue, maxValue, maxValue, totalValue)
            return valuesSeries
        }

        @JvmStatic
        fun readStepChartConfig(appPref: AppPreferences, sharedPref: SharedPreferences): FloatRangeData {
            val featureState = FeatureState.current
            // Without hasStepTrackerTypes, the tracker type is always STEP whatever the preference
            // says.
            val trackerType = if (featureState.state.features().hasStepTrackerTypes()) {
                sharedPref.getString("pref_step_chart_tracker_type", "STEP")
            } else {
                "STEP"
            }
            val unitSystem = appPref.getDistanceUnit()
            val profileValues = appPref.getUserAge()
            // The profile values are cast straight to String or Int, so a stored value of another
            // type throws ClassCastException.
            val profile = UserProfile(profileValues.get("pref_user_gender") as String?, profileValues.get("pref_user_height") as Int?,
                profileValues.get("pref_user_weight") as Int?, profileValues.get("pref_user_birthday_years_old") as Int?)
            val stepGoal = appPref.getStepGoalDefault().toFloat()
            val isDistance = trackerType == "DISTANCE"
            var maxValue = 0.0f
            // STEP, or any label other than DISTANCE and CALORIE, uses the step goal as the
            // target. CALORIE uses the calorie goal only when goal units are enabled and otherwise
            // leaves it at 0.
            if (!isDistance) {
                if (trackerType != "CALORIE") {
                    maxValue = stepGoal
                } else if (featureState.state.features().hasGoalUnits()) {
                    maxValue = appPref.getStepGoalCalories().toFloat()
                }
            } else if (featureState.state.features().hasGoalUnits()) {
                val divisor: Float
                val distance: Float
                if (unitSystem == "IMPERIAL") {
                    // The stored distance goal is multiplied by 0.0006213712 and rounded to tenths
                    // of a mile. For example, 8000 becomes 4.97, then round(49.7) = 50, and 50 /
                    // 10 = 5.0.
                    val miles = appPref.getStepGoalDistance().toFloat() * 0.0006213712f
                    divisor = 10.0f
                    distance = Math.round(miles * 10.0f).toFloat()
                } else {
                    // In metric units, the distance goal is divided by 1000, so 8000 becomes 8.0.
                    // Without goal units, the DISTANCE target stays 0.
                    distance = appPref.getStepGoalDistance().toFloat()
                    divisor = 1000.0f
                }
                maxValue = distance / divisor
            }
            return FloatRangeData(trackerType, maxValue, stepGoal, unitSystem, profile)
        }

        @JvmStatic
        fun fillBloodPressureValues(data: BloodPressureChartData, valuesSize: Int, minSystolic: Int, minSystolicDisplay: Int,
            minDiastolic: Int, minDiastolicDisplay: Int, maxSystolic: Int, maxSystolicDisplay: Int, maxDiastolic: Int,
            maxDiastolicDisplay: Int, totalSystolic: Int, totalDiastolic: Int) {
            // The chart's shared axis spans both series. For example, 80/120 and 85/130 give a
            // minimum of 80 and a maximum of 130.
            data.minValue = Math.min(minSystolic, minDiastolic)
            data.maxValue = Math.max(maxSystolic, maxDiastolic)
            // The six titles are set only when there are readings. Otherwise each becomes an empty
            // string.
            if (valuesSize > 0) {
                data.minSystolicText = NumberFormatUtils.formatCount(minSystolicDisplay.toLong())
                data.minDiastolicText = NumberFormatUtils.formatCount(minDiastolicDisplay.toLong())
                data.maxSystolicText = NumberFormatUtils.formatCount(maxSystolicDisplay.toLong())
                data.maxDiastolicText = NumberFormatUtils.formatCount(maxDiastolicDisplay.toLong())
                val valuesSizeFloat = valuesSize.toFloat()
                // Totals are divided as floats and rounded, so 250 over 2 gives 125.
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
            // Returns quietly for any non-null value and throws NullPointerException for null.
            if (value != null) {
                return
            }
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun fillPulseValues(data: PulseChartData, valuesSize: Int, minValue: Int, minDisplay: Int, maxValue: Int,
            maxDisplay: Int, totalValue: Int) {
            data.minValue = minValue
            data.maxValue = maxValue
            // Same rounding as the blood oxygen fill, but the titles are plain counts instead of
            // percentages.
            data.avgValue = if (valuesSize > 0) Math.round(totalValue.toFloat() / valuesSize) else 0
            if (valuesSize > 0) {
                data.minTitle = NumberFormatUtils.formatCount(minDisplay.toLong())
                data.maxTitle = NumberFormatUtils.formatCount(maxDisplay.toLong())
                data.avgTitle = NumberFormatUtils.formatCount(data.avgValue.toLong())
                return
            }
            data.minTitle = ""
            data.maxTitle = ""
            data.avgTitle = ""
        }

        @JvmStatic
        fun fillSleepValues(context: Context, data: SleepChartData, valuesSize: Int, minValue: Long, minDisplay: Long,
            maxValue: Long, maxDisplay: Long, totalDuration: Long, durationAwake: Int, durationLight: Int, durationDeep: Int,
            durationREM: Int) {
            data.minValue = minValue
            data.maxValue = maxValue
            // The total is always formatted. Which of the other titles get set depends on whether
            // a single sleep record is attached.
            data.sumTitle = ScheduleUtils.formatDurationOptionalDays(context, totalDuration, false)
            if (data.sleepRecord != null) {
                data.deepTitle = ScheduleUtils.formatDurationOptionalDays(context, durationDeep.toLong(), false)
                data.lightTitle = ScheduleUtils.formatDurationOptionalDays(context, durationLight.toLong(), false)
                data.awakeTitle = ScheduleUtils.formatDurationOptionalDays(context, durationAwake.toLong(), false)
                // maxValue is the stage count from buildSleepChart here. A REM title appears only
                // when REM rows were seen, and is cleared to null otherwise.
                if (maxValue >= 4L) {
                    data.remTitle = ScheduleUtils.formatDurationOptionalDays(context, durationREM.toLong(), false)
                    return
                }
                data.remTitle = null
                return
            }
            // The aggregate path formats min, max and an average duration. For example, a total of
            // 1290 over 3 entries rounds to 430.
            data.minTitle = ScheduleUtils.formatDurationOptionalDays(context, minDisplay, false)
            data.maxTitle = ScheduleUtils.formatDurationOptionalDays(context, maxDisplay, false)
            data.avgTitle = ScheduleUtils.formatDurationOptionalDays(context,
                if (valuesSize > 0) Math.round(totalDuration.toFloat() / valuesSize).toLong() else 0L, false)
        }

        @JvmStatic
        fun fillStepValues(data: StepChartData, settings: FloatRangeData, hasGoal: Boolean, valuesSize: Int, minValue: Int,
            minDisplay: Int, maxValue: Int, maxDisplay: Int, totalMetricValue: Int, totalStepValue: Int) {
            // The label chooses the unit conversion. A label matching none of these three leaves
            // the value and title fields untouched, but the goal percent below is still computed.
            when (settings.label) {
                "STEP" -> {
                    data.iconRes = 2131231726
                    data.minValue = minValue.toLong()
                    data.maxValue = maxValue.toLong()
                    val total = totalMetricValue.toFloat()
                    data.totalValue = total
                    // With hasGoal false, only the sum is formatted. The same flag is passed to
                    // the formatters as their boolean argument.
                    if (hasGoal) {
                        data.sumTitle = NumberFormatUtils.formatCount(totalMetricValue.toLong())
                        data.minTitle = NumberFormatUtils.formatCount(minDisplay.toLong())
                        data.maxTitle = NumberFormatUtils.formatCount(maxDisplay.toLong())
                        // The average rounds half up. For example, 300 steps over 2 entries gives
                        // 150, and no entries gives 0.
                        data.avgTitle = NumberFormatUtils.formatCount((if (valuesSize > 0) Math.round(total / valuesSize) else 0).toLong())
                    } else {
                        data.sumTitle = NumberFormatUtils.formatCount(totalMetricValue.toLong())
                    }
                }
                "DISTANCE" -> {
                    data.iconRes = 2131231725
                    // Distances are divided by 1000 before display. For example, 1500 becomes 1.5
                    // and 4200 becomes 4.2.
                    val minKm = minValue / 1000.0f
                    val maxKm = maxValue / 1000.0f
                    val totalKm = totalMetricValue / 1000.0f
                    val avgKm = if (valuesSize > 0) totalKm / valuesSize else 0.0f
                    if (settings.unit == "IMPERIAL") {
                        // The axis bounds are widened to whole units, floor for the minimum and
                        // ceiling for the maximum. In miles, 1.5 gives floor(0.93) = 0 and 4.2
                        // gives ceil(2.61) = 3.
                        data.minValue = Math.floor((minKm * 0.6213712f).toDouble()).toLong()
                        data.maxValue = Math.ceil((maxKm * 0.6213712f).toDouble()).toLong()
                        val totalMiles = totalKm * 0.6213712f
                        data.totalValue = totalMiles
                        if (hasGoal) {
                            data.sumTitle = NumberFormatUtils.formatMiles(totalMiles, true)
                            data.minTitle = NumberFormatUtils.formatMiles(minDisplay / 1000.0f * 0.6213712f, true)
                            data.maxTitle = NumberFormatUtils.formatMiles(maxDisplay / 1000.0f * 0.6213712f, true)
                            data.avgTitle = NumberFormatUtils.formatMiles(avgKm * 0.6213712f, true)
                        } else {
                            data.sumTitle = NumberFormatUtils.formatMiles(totalMiles, false)
                        }
                    } else {
                        // In metric units the same widening gives bounds of 1 and 5 for 1.5 and
                        // 4.2.
                        data.minValue = Math.floor(minKm.toDouble()).toLong()
                        data.maxValue = Math.ceil(maxKm.toDouble()).toLong()
                        data.totalValue = totalKm
                        if (hasGoal) {
                            data.sumTitle = NumberFormatUtils.formatKilometers(totalKm, true)
                            data.minTitle = NumberFormatUtils.formatKilometers(minDisplay / 1000.0f, true)
                            data.maxTitle = NumberFormatUtils.formatKilometers(maxDisplay / 1000.0f, true)
                            data.avgTitle = NumberFormatUtils.formatKilometers(avgKm, true)
                        } else {
                            data.sumTitle = NumberFormatUtils.formatKilometers(totalKm, false)
                        }
                    }
                }
                "CALORIE" -> {
                    data.iconRes = 2131231724
                    // Calorie values are divided by 1000, floored for the minimum and ceiled for
                    // the maximum. For example, 2400 and 5600 give bounds of 2 and 6.
                    data.minValue = Math.floor((minValue / 1000.0f).toDouble()).toLong()
                    data.maxValue = Math.ceil((maxValue / 1000.0f).toDouble()).toLong()
                    val totalKcal = totalMetricValue / 1000.0f
                    data.totalValue = totalKcal
                    if (hasGoal) {
                        // With a goal, the totals are truncated to Int before formatting. Without
                        // one, the sum is formatted as a plain count.
                        data.sumTitle = NumberFormatUtils.formatIntegerUnit(totalKcal.toInt(), true)
                        data.minTitle = NumberFormatUtils.formatIntegerUnit((minDisplay / 1000.0f).toInt(), true)
                        data.maxTitle = NumberFormatUtils.formatIntegerUnit((maxDisplay / 1000.0f).toInt(), true)
                        data.avgTitle = NumberFormatUtils.formatIntegerUnit(
                            if (valuesSize > 0) Math.round(data.totalValue / valuesSize) else 0, true)
                    } else {
                        data.sumTitle = NumberFormatUtils.formatCount(totalKcal.toLong())
                    }
                }
            }
            // The target is the maxValue produced by readStepChartConfig. The percentage is always
            // computed from the summed step count.
            val stepGoal = settings.maxValue
            val goalPercent: Int
            // A zero target or zero steps gives 0 rather than dividing. For example, 7500 steps
            // against a target of 10000 gives 75.
            if (stepGoal != 0.0f && totalStepValue != 0) {
                goalPercent = (totalStepValue * 100.0f / stepGoal).toInt()
            } else {
                goalPercent = 0
            }
            data.goalPercent = goalPercent
            // The goal title is written only for daily charts. Other holders keep whatever goal
            // title they already had.
            if (data.holder is DailyPeriodModel) {
                data.goalTitle = NumberFormatUtils.formatPercent(goalPercent, hasGoal)
            }
        }

        @JvmStatic
        fun setTextIfChanged(textView: TextView, text: CharSequence?) {
            // TextView.getText is not null, so only the new text can be null in the checks below.
            val current = textView.text
            // Nothing is done when the new text is the very same object, or when null text is
            // applied to an empty view.
            if (text !== current && (text != null || current.length != 0)) {
                // Spanned text is compared with equals, so matching content with matching spans
                // skips the update.
                if (text is Spanned) {
                    if (text == current) {
                        return
                    }
                } else {
                    // Non-Spanned text is compared one character at a time. For example, abc
                    // against abc returns without an update, while abd stops at index 2 and falls
                    // through to setText.
                    if ((text == null) == (current == null)) {
                        if (text == null) {
                            return
                        }
                        val length = text.length
                        if (length == current.length) {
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
                // Reached only when the text really differs, including null text on a non-empty
                // view, which clears it.
                textView.setText(text)
            }
        }
    }
}
