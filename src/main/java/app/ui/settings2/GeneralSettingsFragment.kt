/*
 * Runs the general settings tab. It binds a view model from the parent fragment's store and the
 * device capabilities into the layout. It shows the language control and the screen-duration
 * slider only when those capabilities report support. Observers and click listeners come from
 * shared helper classes, each given this fragment and an index. Editor results come back through
 * onActivityResult, which sets the matching LiveData, saves the value under a preference key and
 * queues an action-only intent for the device service.
 */
package app.ui.settings2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.device.ByteArrayUtils
import app.device.DeviceCapabilities
import app.dialog.TimePickerDialogHelper
import app.call.adapter.PermissionClickListener
import app.call.adapter.SelectionObserver
import app.ui.binding.GeneralSettingsBinding
import hu.selronia.haylou.hello.R
import hu.selronia.haylou.hello.MiBandIntentService
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.uimanager.UiHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * All three overrides below return false, turning off every ad format the AdFragment base offers.
 */
class GeneralSettingsFragment : AdFragment() {
    override fun isNativeEnabled(): Boolean {
        return false
    }

    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    /**
     * Null until the first onCreateView, and kept when the view is recreated, so the parent-scoped
     * lookup runs once per fragment instance.
     */
    @JvmField var viewModel: SettingsViewModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! read in this class
     * throws outside that window.
     */
    @JvmField var binding: GeneralSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ViewModel is scoped to the parent's store (DeviceSettingsFragment's own is another
        // kind).
        if (viewModel == null) {
            // Fall back to the parent fragment's ViewModelStore
            viewModel = ViewModelProvider(parentFragment!!)[SettingsViewModel::class.java]
        }

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<GeneralSettingsBinding>(
            inflater,
            R.layout.fragment_device_settings_setting,
            container,
            false
        )
        // With the view lifecycle as owner, LiveData used in binding expressions updates and stops
        // with the view, not with the longer-lived fragment.
        binding!!.lifecycleOwner = viewLifecycleOwner

        binding!!.viewModel = viewModel
        // Capabilities come from the ByteArrayUtils.NUL_SEQUENCE settings object, the same one
        // onViewCreated queries, and bindModel hands them to the layout.
        var chart: DeviceCapabilities =
            ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities()
        binding!!.bindModel(chart)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed view hierarchy while the fragment itself may stay
        // alive; the next onCreateView inflates a fresh binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)

        // Runs on every creation, with a null bundle the first time, and uses the parent's
        // fragment manager rather than this fragment's child manager.
        TimePickerDialogHelper.reattachListener(
            savedInstanceState,
            parentFragmentManager
        )

        val appState = ByteArrayUtils.NUL_SEQUENCE
        if (appState.settings.getDeviceCapabilities().supportsLanguageSelection()) {
            // The array name is built at runtime, so a resource name x looks up
            // pref_language_watch_values_x. An unknown name gives 0, and getStringArray(0) then
            // throws Resources.NotFoundException, so a language-capable device needs both arrays.
            val unitValuesId = resources.getIdentifier(
                "pref_language_watch_values_" + appState.settings.getDeviceCapabilities()
                    .getResourceName(), "array", requireContext().packageName
            )
            val unitValues = resources.getStringArray(unitValuesId)

            val unitNamesId = resources.getIdentifier(
                "pref_language_watch_" + appState.settings.getDeviceCapabilities()
                    .getResourceName(), "array", requireContext().packageName
            )
            val unitNames = resources.getStringArray(unitNamesId)

            // The observer gets values before names and the click listener below gets names before
            // values. Both use index 1, and the two arrays must match entry by entry.
            viewModel!!.unitSystem.observe(
                viewLifecycleOwner,
                SelectionObserver(this, unitValues, unitNames, 1)
            )
            binding!!.secondInput.setOnClickListener(
                PermissionClickListener(
                    this,
                    unitNames,
                    unitValues,
                    1
                )
            )
        }
        // The shared observer and listener classes tell their jobs apart by index. In this method,
        // SettingsFragmentObserver uses 0 to 6 and SettingsClickListener uses 0 to 6, each tied to
        // one LiveData or one view.
        viewModel!!.lastSync.observe(viewLifecycleOwner, SettingsFragmentObserver(this, 0))

        binding!!.firstInput.setOnClickListener(SettingsClickListener(this, 0))
        binding!!.secondSwitch.setOnClickListener(SettingsClickListener(this, 1))

        if (appState.settings.getDeviceCapabilities().supportsScreenDuration()) {
            // Needs at least two entries. The first and last set the range, and the gap between
            // the first two sets the step: [5, 10, 15, 20] gives 5 to 20 in steps of 5. Material
            // Slider requires the span to be a multiple of the step, so a list like [5, 10, 22]
            // makes it throw when drawn.
            // The form binding's first slider is the screen-on duration, its second the sedentary
            // time (the view model values its binding writes into them).
            val screenDurationKeys = appState.settings.getDeviceCapabilities().getSupportedFeatures()
            binding!!.firstSlider.valueFrom = screenDurationKeys[0].toFloat()
            binding!!.firstSlider.valueTo =
                screenDurationKeys[screenDurationKeys.size - 1].toFloat()
            binding!!.firstSlider.stepSize =
                (screenDurationKeys[1] - screenDurationKeys[0]).toFloat()
            // The formatter index is 0 here and 1 on the second slider, which selects the label
            // each slider shows.
            binding!!.firstSlider.setLabelFormatter(PluralLabelFormatter(this, 0))
            binding!!.firstSlider.addOnSliderTouchListener(ScreenDurationTouchListener(this))
        }
        viewModel!!.dndMode.observe(viewLifecycleOwner, SettingsFragmentObserver(this, 1))
        // Each observer gets a new holder that nothing else here keeps, so its contents last only
        // as long as that view-lifecycle subscription.
        val pendingAction = AtomicReference<Any?>()
        viewModel!!.pendingAction.observe(
            viewLifecycleOwner,
            PreferenceObserver(this, pendingAction, 0)
        )

        viewModel!!.liftWristStart.observe(viewLifecycleOwner, SettingsFragmentObserver(this, 2))
        viewModel!!.liftWristEnd.observe(viewLifecycleOwner, SettingsFragmentObserver(this, 3))
        binding!!.fourthInput.setOnClickListener(SettingsClickListener(this, 2))
        binding!!.thirdInput.setOnClickListener(SettingsClickListener(this, 3))

        viewModel!!.dndStartMode.observe(viewLifecycleOwner, SettingsFragmentObserver(this, 4))
        val pendingState = AtomicReference<Any?>()
        viewModel!!.pendingState.observe(
            viewLifecycleOwner,
            PreferenceObserver(this, pendingState, 1)
        )

        // Unlike the first slider, this one has no capability check, and its range and step are
        // not set in code.
        binding!!.secondSlider.setLabelFormatter(PluralLabelFormatter(this, 1))
        binding!!.secondSlider.addOnSliderTouchListener(SedentaryTimeListener(this))

        viewModel!!.caseStyle.observe(viewLifecycleOwner, SettingsFragmentObserver(this, 5))
        viewModel!!.heartRateMode.observe(viewLifecycleOwner, SettingsFragmentObserver(this, 6))

        binding!!.auxInput3.setOnClickListener(SettingsClickListener(this, 4))
        binding!!.auxInput2.setOnClickListener(SettingsClickListener(this, 5))
        binding!!.enabledSwitch.setOnClickListener(SettingsClickListener(this, 6))

        UiHelper.addAlarmObserver(
            this,
            viewLifecycleOwner.lifecycle,
            binding!!.bindingComponent
        )
    }

    /**
     * Both sedentary editor results call this. The intent carries only the action, so a start edit
     * and an end edit send the same request.
     */
    fun sendSedentary() {
        val intent = Intent(context, MiBandIntentService::class.java)
        intent.setAction("hu.selronia.tibowa.action.SET_SEDENTARY")
        MiBandIntentService.enqueueWork(
            context,
            intent
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intent: Intent
        // Any result other than RESULT_CANCELED is handled, custom result codes included, and
        // every branch needs a non-null data Intent.
        if (resultCode != Activity.RESULT_CANCELED) {
            when (requestCode) {
                UNIT_EDITOR_CODE -> {
                    // setValue on the main thread takes effect at once, so getValue just below
                    // returns the new string and the saved preference matches what observers
                    // receive.
                    viewModel!!.unitSystem.setValue(
                        data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
                    )
                    adConfig!!.putString(
                        "pref_language_device",
                        viewModel!!.unitSystem.getValue() as String?
                    )
                    // The work intent has an action and no extras, so the new value is not
                    // attached to it.
                    intent = Intent(context, MiBandIntentService::class.java)
                    intent.setAction("hu.selronia.tibowa.action.SET_LANGUAGE")
                    MiBandIntentService.enqueueWork(context, intent)
                }

                LAST_SYNC_EDITOR_CODE -> {
                    viewModel!!.lastSync.setValue(
                        data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
                    )
                    adConfig!!.putString(
                        "pref_device_distance_unit",
                        viewModel!!.lastSync.getValue() as String?
                    )
                    intent = Intent(context, MiBandIntentService::class.java)
                    intent.setAction("hu.selronia.tibowa.action.SET_DISTANCE_UNIT")
                    MiBandIntentService.enqueueWork(context, intent)
                }

                // Edits to the start and end times both send the same lift-wrist action.
                LIFT_WRIST_START_EDITOR -> {
                    // Bundle.getLong returns 0 when the key is absent, so a result without the
                    // time extra stores 0.
                    viewModel!!.liftWristStart.setValue(
                        data!!.extras!!
                            .getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE")
                    )
                    adConfig!!.putLong(
                        "pref_device_lift_wrist_time_start",
                        viewModel!!.liftWristStart.getValue() as Long
                    )
                    // Uses the application context and pins the intent to this app's package with
                    // setPackage; requireContext throws if the fragment is no longer attached.
                    val context = requireContext().applicationContext
                    intent = androidx.media3.exoplayer.hls.con_2.super_(
                        context,
                        MiBandIntentService::class.java, "hu.selronia.tibowa.action.SET_LIFT_WRIST"
                    )
                    intent.setPackage(context.packageName)
                    MiBandIntentService.enqueueWork(context, intent)
                }

                LIFT_WRIST_END_EDITOR -> {
                    viewModel!!.liftWristEnd.setValue(
                        data!!.extras!!
                            .getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE")
                    )
                    adConfig!!.putLong(
                        "pref_device_lift_wrist_time_end",
                        viewModel!!.liftWristEnd.getValue() as Long
                    )
                    val context = requireContext().applicationContext
                    intent = androidx.media3.exoplayer.hls.con_2.super_(
                        context,
                        MiBandIntentService::class.java, "hu.selronia.tibowa.action.SET_LIFT_WRIST"
                    )
                    intent.setPackage(context.packageName)
                    MiBandIntentService.enqueueWork(context, intent)
                }

                SEDENTARY_START_EDITOR -> {
                    // caseStyle and heartRateMode hold the values saved under the sedentary start
                    // and end keys.
                    viewModel!!.caseStyle.setValue(
                        data!!.extras!!
                            .getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE")
                    )
                    adConfig!!.putLong(
                        "pref_device_sedentary_time_start",
                        viewModel!!.caseStyle.getValue() as Long
                    )
                    sendSedentary()
                }

                SEDENTARY_END_EDITOR -> {
                    viewModel!!.heartRateMode.setValue(
                        data!!.extras!!
                            .getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE")
                    )
                    adConfig!!.putLong(
                        "pref_device_sedentary_time_end",
                        viewModel!!.heartRateMode.getValue() as Long
                    )
                    sendSedentary()
                }
            }
        }
    }

    companion object {
        /**
         * onActivityResult dispatches on these codes and ignores results with any other code.
         */
        private const val UNIT_EDITOR_CODE = 1
        private const val LAST_SYNC_EDITOR_CODE = 2
        private const val LIFT_WRIST_START_EDITOR = 3
        private const val LIFT_WRIST_END_EDITOR = 4
        private const val SEDENTARY_START_EDITOR = 5
        private const val SEDENTARY_END_EDITOR = 6
    }
}
