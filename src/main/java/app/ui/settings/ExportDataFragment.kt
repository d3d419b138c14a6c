/*
 * Lets the user export five kinds of stored measurement as CSV documents: activity, sleep, pulse,
 * blood oxygen and workout. onViewCreated wires observers and click listeners against a view model
 * shared through the parent fragment. startExport logs an analytics event and opens the system
 * document creator with a dated file name, using request codes 10 to 14, one for each type.
 * onActivityResult either stores a picked date (codes 1 to 5) in the matching LiveData, or runs
 * queries on the shared executor, builds the CSV text and writes it through writeCsv into the
 * chosen document. After a successful export, the matching time LiveData is moved to a value taken
 * from the exported rows.
 */
package app.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.device.Analytics
import app.device.AppContext
import app.device.AppState
import app.device.MeasurementType
import app.dialog.DatePickerLifecycleObserver
import app.ui.binding.EditFormBinding
import com.google.android.material.datepicker.MaterialDatePicker
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.db.ActivityEntity
import hu.selronia.tibowa.db.BloodOxygenEntity
import hu.selronia.tibowa.db.PulseEntity
import hu.selronia.tibowa.db.SleepEntity
import hu.selronia.tibowa.db.SleepStage
import hu.selronia.tibowa.db.SleepValueEntity
import hu.selronia.tibowa.db.WorkoutEntity
import hu.selronia.tibowa.db.WorkoutValueEntity
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.haylou.hello.ui.export.ExportMainFragment
import hu.selronia.tibowa.uimanager.ImageDecodeHelper
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Every view access casts the nullable binding, so such access only works between onCreateView and
 * onDestroyView.
 */
class ExportDataFragment : AdFragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var viewModel: SleepViewModel
    /**
     * Null outside the view's lifetime; onDestroyView clears it so the fragment does not keep the
     * destroyed view hierarchy.
     */
    @JvmField
    var binding: app.ui.binding.EditFormBinding? = null

    /**
     * All three ad switches answer false for this screen.
     */
    override fun isBannerEnabled(): Boolean {
        return false
    }
    override fun isNativeEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    /**
     * Resolves the shared view model before inflating so it can be handed to the layout, and gives
     * the binding the view lifecycle owner so its LiveData bindings stop when the view does.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view model lives in the parent's store, so sibling fragments share the same instance
        // (ExportMainFragment's own is another kind).
        viewModel = (parentFragment as Fragment).viewModels<SleepViewModel>().value
        // Inflated with attachToRoot false; the container only supplies layout params, and the
        // fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_export_data,
            container,
            false,
            null
        )
        (binding as app.ui.binding.EditFormBinding).lifecycleOwner = viewLifecycleOwner
        (binding as app.ui.binding.EditFormBinding).viewModel = viewModel
        // Accessed for its side effects
        AppContext.instance.appState.settings
        return (binding as app.ui.binding.EditFormBinding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.setupViewWithoutTransition(view, savedInstanceState)

        // Re-attach the observer to a restored date picker
        val fragmentManager = parentFragmentManager
        // A picker can already sit under this tag in the parent fragment manager only after
        // recreation. The observer attached before was lost with the old instances, so a new
        // DatePickerLifecycleObserver is added.
        savedInstanceState?.let {
            val tag = "com9"
            val datePicker = fragmentManager.findFragmentByTag(tag)
            // The type check also skips the case where no fragment, or a fragment of another kind,
            // holds the tag.
            if (datePicker is MaterialDatePicker<*>) {
                val observer = DatePickerLifecycleObserver(datePicker)
                datePicker.lifecycle.addObserver(observer)
            }
        }

        // Activity export
        viewModel.activityTime.observe(viewLifecycleOwner, TimestampObserver(this,4))
        (binding as app.ui.binding.EditFormBinding).secondInput.setOnClickListener(ExportClickListener(this,4))

        // Sleep export
        viewModel.sleepTime.observe(viewLifecycleOwner, TimestampObserver(this,0))
        (binding as app.ui.binding.EditFormBinding).fifthInput.setOnClickListener(ExportClickListener(this,5))

        // Pulse export
        viewModel.pulseTime.observe(viewLifecycleOwner, TimestampObserver(this,1))
        (binding as app.ui.binding.EditFormBinding).thirdInput.setOnClickListener(ExportClickListener(this,6))

        // BloodOxygen export
        val settings = AppContext.instance.appState.settings
        // The blood oxygen card, its observer and its listener are set up only when the device
        // reports that capability; otherwise the card is GONE and bloodOxygenTime is not observed
        // here.
        if (settings.deviceCapabilities.hasBloodOxygen()) {
            (binding as app.ui.binding.EditFormBinding).card.visibility = View.VISIBLE
            viewModel.bloodOxygenTime.observe(viewLifecycleOwner, TimestampObserver(this,2))
            (binding as app.ui.binding.EditFormBinding).secondButton.setOnClickListener(ExportClickListener(this,7))
        } else {
            (binding as app.ui.binding.EditFormBinding).card.visibility = View.GONE
        }

        // Workout export
        viewModel.workoutTime.observe(viewLifecycleOwner, TimestampObserver(this,3))
        (binding as app.ui.binding.EditFormBinding).fifthButton.setOnClickListener(ExportClickListener(this,8))

        (binding as app.ui.binding.EditFormBinding).thirdButton.setOnClickListener(ExportClickListener(this,9))

        (binding as app.ui.binding.EditFormBinding).fourthButton.setOnClickListener(ExportClickListener(this,0))

        (binding as app.ui.binding.EditFormBinding).firstInput.setOnClickListener(ExportClickListener(this,1))

        (binding as app.ui.binding.EditFormBinding).firstButton.setOnClickListener(ExportClickListener(this,2))
        (binding as app.ui.binding.EditFormBinding).fourthInput.setOnClickListener(ExportClickListener(this, 3))
    }

    /**
     * Logs a select_content event whose item_id is the type name in lower case, so BLOOD_OXYGEN
     * becomes "blood_oxygen". It then asks the system to create a text/csv document named after
     * the local date of the type's time LiveData plus a suffix, such as "yyyy-MM-dd_pulse.csv".
     * Request codes 10 to 14 tie the result back to the branches in onActivityResult. When that
     * LiveData holds null, or the type is none of the five, no document is requested.
     */
    fun startExport(type: MeasurementType) {
        // Log events
        val analytics = Analytics.getAppContext()
        val bundle = android.os.Bundle().also {
            it.putString("item_id", type.name.lowercase())
            it.putString("content_type", "export")
        }
        analytics.logEvent(bundle, "select_content")

        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            // Filter to only show results that can be "opened", such as a
            // file (as opposed to a list of contacts or timezones)
            addCategory(Intent.CATEGORY_OPENABLE)

            // Create a file with the requested MIME type.
            this.type = "text/csv"
        }

        when(type) {
            MeasurementType.ACTIVITY -> {
                (viewModel.activityTime.value as Long?)?.let {
                    // Epoch millis become a calendar date in the device's default zone, so the
                    // same instant can give a different day on a device in another zone.
                    val date = Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate()
                    intent.putExtra(Intent.EXTRA_TITLE, "${date.format(DateTimeFormatter.ISO_LOCAL_DATE)}_activity.csv")
                    startActivityForResult(intent, 10)
                }
            }

            MeasurementType.SLEEP -> {
                (viewModel.sleepTime.value as Long?)?.let {
                    val date = Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate()
                    intent.putExtra(Intent.EXTRA_TITLE, "${date.format(DateTimeFormatter.ISO_LOCAL_DATE)}_sleep.csv")
                    startActivityForResult(intent, 11)
                    return
                }
            }

            MeasurementType.PULSE -> {
                (viewModel.pulseTime.value as Long?)?.let {
                    val date = Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate()
                    intent.putExtra(Intent.EXTRA_TITLE, "${date.format(DateTimeFormatter.ISO_LOCAL_DATE)}_pulse.csv")
                    startActivityForResult(intent, 12)
                    return
                }
            }

            MeasurementType.BLOOD_OXYGEN -> {
                (viewModel.bloodOxygenTime.value as Long?)?.let {
                    val date = Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate()
                    intent.putExtra(Intent.EXTRA_TITLE, "${date.format(DateTimeFormatter.ISO_LOCAL_DATE)}_blood_oxygen.csv")
                    startActivityForResult(intent, 13)
                    return
                }
            }

            MeasurementType.WORKOUT -> {
                (viewModel.workoutTime.value as Long?)?.let {
                    val date = Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate()
                    intent.putExtra(Intent.EXTRA_TITLE, "${date.format(DateTimeFormatter.ISO_LOCAL_DATE)}_workout.csv")
                    startActivityForResult(intent, 14)
                    return
                }
            }

            else -> {}
        }
    }

    /**
     * Writes the CSV to the chosen document, always as UTF-8 whatever the device locale; the
     * document is closed even when the write fails.
     */
    private fun writeCsv(os: OutputStream, text: String) {
        OutputStreamWriter(os, StandardCharsets.UTF_8).use { it.write(text) }
    }

    /**
     * Only RESULT_CANCELED is filtered out; any other result code reaches the branches, which need
     * resultData with its extras or data Uri. A null there throws out of this method for codes 1
     * to 5, and is caught and logged for codes 10 to 14.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        if(resultCode == Activity.RESULT_CANCELED) {
            return
        }

        // Codes 1 to 5 carry a date picker result: a long in the extras under the key below,
        // stored into the activity, sleep, pulse, blood oxygen or workout time, in that order.
        // Bundle.getLong yields 0 when the key is absent.
        if(requestCode == 1){
            val date = resultData!!.extras!!.getLong("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE")
            viewModel.activityTime.value = date
        } else if(requestCode == 2){
            val date = resultData!!.extras!!.getLong("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE")
            viewModel.sleepTime.value = date
        } else if(requestCode == 3){
            val date = resultData!!.extras!!.getLong("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE")
            viewModel.pulseTime.value = date
        } else if (requestCode == 4) {
            val date = resultData!!.extras!!.getLong("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE")
            viewModel.bloodOxygenTime.value = date
        } else if (requestCode == 5) {
            val date = resultData!!.extras!!.getLong("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE")
            viewModel.workoutTime.value = date
        } else {

            // Every other code fetches the shared executor; codes outside 10 to 14 then match no
            // branch and do nothing more.
            val executor = AppState.getServiceContext().executor

            when (requestCode) {
                // Activity rows and workouts are each loaded by a task on the executor, and this
                // thread blocks up to 5 s for each result. A timeout or any failure lands in the
                // catch below, so no CSV is written.
                10 -> {

                    // Start async task
                    try {
                        val taskFactory = SleepQueryTask(this, 0)
                        val queryTask = executor.submit(taskFactory)
                        // The cast to MutableList is needed because workout rows are appended to
                        // this list below.
                        val list = queryTask.get(5, TimeUnit.SECONDS) as MutableList<ActivityEntity>
                        val taskFactory2 = SleepQueryTask(this, 1)
                        val queryTask2 = executor.submit(taskFactory2)
                        val list2 = queryTask2.get(5, TimeUnit.SECONDS) as List<WorkoutEntity>

                        // Each workout becomes an extra activity row with its id negated (workout
                        // 7 gives id -7), its hour and minute read from timeStart in the default
                        // zone, and steps, distance and calories carried over. Appended rows sit
                        // at the end, so the list is re-sorted with the comparator built here, but
                        // only when workouts were added.
                        if (list2.isNotEmpty()) {
                            val calendar = Calendar.getInstance()
                            for (w in list2) {
                                calendar.timeInMillis = w.timeStart
                                val a = ActivityEntity(
                                    w.id * -1,
                                    w.timeStart,
                                    w.year,
                                    w.week,
                                    w.month,
                                    w.day,
                                    calendar.get(Calendar.HOUR_OF_DAY),
                                    calendar.get(Calendar.MINUTE),
                                    w.step,
                                    w.distance,
                                    w.calorie
                                )
                                list.add(a)
                            }

                            // Resort the data in list
                            Collections.sort(list, androidx.coordinatorlayout.widget.com8_2(28))
                        }

                        if (list.isNotEmpty()) {
                            // Generate records
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            AppState.instance.updateData(null)
                            val unitSystem = AppContext.instance.preferences.distanceUnit
                            val date = Date()
                            // Capacity is a guess of 35 characters per row; the builder grows past
                            // it as needed.
                            val builder = StringBuilder(list.size * 35)
                            // The distance column is labelled in kilometres only for METRIC,
                            // otherwise in miles.
                            builder.append("Time, Steps, Distance(${
                                if ("METRIC" == unitSystem) {
                                    getString(R.string.app_kilometers)
                                } else {
                                    getString(R.string.app_miles)
                                }
                            }), Calories (kcal)")
                            builder.append("\n")
                            list.forEach { item ->
                                date.time = item.timestamp

                                val steps = item.value
                                // Stored distance is divided by 1000 first, so 2500 becomes 2.5;
                                // only IMPERIAL then converts it to miles.
                                var distance = item.distance / 1000.0f
                                distance = when (unitSystem) {
                                    "METRIC" -> {
                                        distance
                                    }

                                    "IMPERIAL" -> {
                                        ImageDecodeHelper.kilometersToMiles(distance)
                                    }

                                    else -> {
                                        distance
                                    }
                                }

                                // Locale.ROOT keeps a period as the decimal separator, so a
                                // comma-decimal locale cannot split the distance across two
                                // columns. Calories are divided by 1000 and truncated, so 123456
                                // gives 123.
                                builder.append(dateFormat.format(date))
                                    .append(",")
                                    .append(steps).append(",")
                                    .append(String.format(Locale.ROOT, "%.2f", distance)).append(",")
                                    .append((item.calorie / 1000f).toInt())
                                    .append("\n")
                            }

                            // Export CSV - Save list to specified file
                            val os =
                                requireActivity().contentResolver.openOutputStream(
                                    resultData!!.data!!
                                )!!
                            // A null stream from the resolver throws at the !! above and is logged
                            // by the catch, with nothing written.
                            writeCsv(os, builder.toString())

                            val firstTime = list.first().timestamp
                            // get start of the day.
                            val sCal = Calendar.getInstance()
                            sCal[Calendar.HOUR_OF_DAY] = sCal.getActualMinimum(Calendar.HOUR_OF_DAY)
                            sCal[Calendar.MINUTE] = sCal.getActualMinimum(Calendar.MINUTE)
                            sCal[Calendar.SECOND] = sCal.getActualMinimum(Calendar.SECOND)
                            sCal[Calendar.MILLISECOND] = sCal.getActualMinimum(Calendar.MILLISECOND)

                            // The activity time moves to the first row's timestamp in the list as
                            // exported.
                            viewModel.activityTime.value = firstTime
                        }
                    } catch (e: Exception) {
                        AppState.getAppContext().logError("ExportDataFragment", e)
                    }
                }

                // Sleep sessions are loaded first, then each session's stage values by a further
                // task, each waited on for up to 5 s. Every stage value becomes one row that
                // repeats its session's date, start, end and total.
                11 -> {
                    // Start async task
                    try {
                        val taskFactory = SleepQueryTask(this, 2)
                        val queryTask = executor.submit(taskFactory)
                        val list = queryTask.get(5, TimeUnit.SECONDS) as List<SleepEntity>

                        // Generate records
                        if (list.isNotEmpty()) {
                            val d = Date()
                            val timeFormat = SimpleDateFormat("yyyy-MM-dd")
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            // Capacity assumes about 20 rows of 135 characters per session.
                            val builder = StringBuilder(list.size * 135 * 20)
                            builder.append("Date, Time start, Time end, Total time (seconds), Time, Duration (seconds), Sleep phase")
                            builder.append("\n")
                            for (s in list) {
                                // Load
                                val q = androidx.work.impl.utils.com3_2(s, 15)
                                val queryTask = executor.submit(q)
                                val values = queryTask.get(5, TimeUnit.SECONDS) as List<SleepValueEntity>
                                if (values.isNotEmpty()) {
                                    for (sleepValue in values) {
                                        // The Date column formats the session id as epoch millis
                                        // with the yyyy-MM-dd pattern.
                                        d.time = s.id
                                        val date = timeFormat.format(d)
                                        d.time = s.timeStart
                                        val timeStart = dateFormat.format(d)
                                        d.time = s.timeEnd
                                        val timeEnd = dateFormat.format(d)
                                        // Totals and stage durations are whole seconds, truncated:
                                        // an 8-hour session of 28,800,000 ms gives 28800, and
                                        // 90,500 ms gives 90.
                                        val totalTime = (s.timeEnd - s.timeStart) / 1000
                                        d.time = sleepValue.time
                                        val time = dateFormat.format(d)
                                        val duration = sleepValue.duration / 1000

                                        // A stage other than the four named ones leaves the phase
                                        // column empty.
                                        var phase = ""
                                        when (sleepValue.valueType) {
                                            SleepStage.AWAKE -> {
                                                phase = getString(R.string.sleep_stage_awake)
                                            }
                                            SleepStage.DEEP -> {
                                                phase = getString(R.string.sleep_stage_deep)
                                            }
                                            SleepStage.LIGHT -> {
                                                phase = getString(R.string.sleep_stage_light)
                                            }
                                            SleepStage.REM -> {
                                                phase = getString(R.string.sleep_stage_rem)
                                            }
                                            else -> {}
                                        }

                                        builder
                                            .append(date).append(",")
                                            .append(timeStart).append(",")
                                            .append(timeEnd).append(",")
                                            .append(totalTime).append(",")
                                            .append(time).append(",")
                                            .append(duration).append(",")
                                            .append(phase)
                                            .append("\n")
                                    }
                                }
                            }

                            // Export CSV - Save list to specified file
                            val os = requireActivity().contentResolver.openOutputStream(resultData!!.data!!)!!
                            writeCsv(os, builder.toString())

                            // The sleep time moves to the first session's end.
                            viewModel.sleepTime.value = list.first().timeEnd
                        }
                    } catch (e: Exception) {
                        AppState.getAppContext().logError("ExportDataFragment", e)
                    }
                }

                // Pulse export waits up to 10 s for its single query and writes one time,value row
                // per reading; the pulse time then moves to the first reading's time.
                12 -> {
                    // Start async task
                    try {
                        val taskFactory = SleepQueryTask(this, 3)
                        val queryTask = executor.submit(taskFactory)
                        val list = queryTask.get(10, TimeUnit.SECONDS) as List<PulseEntity>
                        if (list.isNotEmpty()) {
                            // Generate records
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val d = Date()
                            val builder = StringBuilder(list.size * 35)
                            builder.append("Time, Pulse")
                            builder.append("\n")
                            for (pulse in list) {
                                d.time = pulse.time
                                builder.append(dateFormat.format(d)).append(",").append(pulse.value)
                                    .append("\n")
                            }

                            // Export CSV - Save list to specified file
                            val os = requireActivity().contentResolver.openOutputStream(resultData!!.data!!)!!
                            writeCsv(os, builder.toString())
                            val firstTime = list.first().time
                            // get start of the day.
                            val sCal = Calendar.getInstance()
                            sCal[Calendar.HOUR_OF_DAY] = sCal.getActualMinimum(Calendar.HOUR_OF_DAY)
                            sCal[Calendar.MINUTE] = sCal.getActualMinimum(Calendar.MINUTE)
                            sCal[Calendar.SECOND] = sCal.getActualMinimum(Calendar.SECOND)
                            sCal[Calendar.MILLISECOND] = sCal.getActualMinimum(Calendar.MILLISECOND)

                            viewModel.pulseTime.value = firstTime
                        }
                    } catch (e: Exception) {
                        AppState.getAppContext().logError("ExportDataFragment", e)
                    }
                }

                // Blood oxygen export works like pulse export: a 10 s wait, one time,SpO2 row per
                // reading, then the first reading's time is stored.
                13 -> {
                    // Start async task
                    try {
                        val taskFactory = SleepQueryTask(this, 4)
                        val queryTask = executor.submit(taskFactory)
                        val list = queryTask.get(10, TimeUnit.SECONDS) as List<BloodOxygenEntity>
                        if (list.isNotEmpty()) {
                            // Generate records
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val d = Date()
                            val builder = StringBuilder(list.size * 35)
                            builder.append("Time, SpO2")
                            builder.append("\n")
                            for (spO2 in list) {
                                d.time = spO2.time
                                builder.append(dateFormat.format(d)).append(",")
                                    .append(spO2.value)
                                    .append("\n")
                            }

                            // Export CSV - Save list to specified file
                            val os = requireActivity().contentResolver.openOutputStream(resultData!!.data!!)!!
                            writeCsv(os, builder.toString())
                            val firstTime = list.first().time
                            // get start of the day.
                            val sCal = Calendar.getInstance()
                            sCal[Calendar.HOUR_OF_DAY] = sCal.getActualMinimum(Calendar.HOUR_OF_DAY)
                            sCal[Calendar.MINUTE] = sCal.getActualMinimum(Calendar.MINUTE)
                            sCal[Calendar.SECOND] = sCal.getActualMinimum(Calendar.SECOND)
                            sCal[Calendar.MILLISECOND] = sCal.getActualMinimum(Calendar.MILLISECOND)
                            viewModel.bloodOxygenTime.value = firstTime
                        }
                    } catch (e: Exception) {
                        AppState.getAppContext().logError("ExportDataFragment", e)
                    }
                }

                // Workouts are loaded, then each workout's pulse values, with a 5 s wait per
                // query. Each value gives one row that repeats the workout's start, total seconds
                // and type name.
                14 -> {
                    // Start async task
                    try {
                        val taskFactory = SleepQueryTask(this, 5)
                        val queryTask = executor.submit(taskFactory)
                        val list = queryTask.get(5, TimeUnit.SECONDS) as List<WorkoutEntity>
                        if (list.isNotEmpty()) {
                            // Generate records
                            val d = Date()
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            // workout_keys and workout_names are read as parallel arrays, where
                            // the name at each index labels the key at that index. If names is
                            // shorter than keys, the lookup throws and the catch aborts the
                            // export.
                            val names = resources.getStringArray(R.array.workout_names)
                            val keys = resources.getStringArray(R.array.workout_keys)
                            val typeMap = HashMap<String, String>()
                            // Create a HashMap from the arrays
                            keys.forEachIndexed { index, key ->
                                typeMap[key] = names[index]
                            }

                            // Capacity assumes about 10000 characters per workout.
                            val builder = StringBuilder(list.size * 10000)
                            builder.append(
                                "Time start, Total time (seconds), Workout type, Time, Pulse"
                            )
                            builder.append("\n")
                            for (workout in list) {
                                // Load values
                                val workoutValueEntities = androidx.work.impl.utils.com3_2(
                                    workout,
                                    16
                                )
                                val queryTask2 = executor.submit(workoutValueEntities)
                                val values = queryTask2.get(5, TimeUnit.SECONDS) as List<WorkoutValueEntity>
                                if (values.isNotEmpty()) {
                                    for (workoutValue in values) {
                                        d.time = workout.timeStart
                                        val dateStart = dateFormat.format(d)
                                        val totalTime = (workout.timeEnd - workout.timeStart) / 1000
                                        // A type key missing from the map yields null, which
                                        // StringBuilder writes as the text null.
                                        val type = typeMap[workout.type]

                                        d.time = workoutValue.time
                                        val time = dateFormat.format(d)
                                        val pulse = workoutValue.value


                                        builder
                                            .append(dateStart).append(",")
                                            .append(totalTime).append(",")
                                            .append(type).append(",")
                                            .append(time).append(",")
                                            .append(pulse)
                                            .append("\n")
                                    }
                                }
                            }

                            // Export CSV - Save list to specified file
                            val os = requireActivity().contentResolver.openOutputStream(resultData!!.data!!)!!
                            writeCsv(os, builder.toString())

                            // The workout time moves to the first workout's end.
                            viewModel.workoutTime.value = list.first().timeEnd
                        }
                    } catch (e: Exception) {
                        AppState.getAppContext().logError("ExportDataFragment", e)
                    }
                }
            }
        }
    }
}
