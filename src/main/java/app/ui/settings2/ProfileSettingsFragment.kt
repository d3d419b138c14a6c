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
import app.dialog.DatePickerLifecycleObserver
import app.ui.binding.EditFieldsBinding
import com.google.android.material.datepicker.MaterialDatePicker
import hu.selronia.haylou.hello.R
import hu.selronia.haylou.hello.MiBandIntentService
import hu.selronia.tibowa.ui.AdFragment

/**
 * Settings tab for the profile fields. Each accepted editor result is stored in the shared
 * ViewModel, then persisted to preferences, then pushed to the device.
 */
class ProfileSettingsFragment : AdFragment() {

    override fun isNativeEnabled(): Boolean {
        return false
    }

    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    @JvmField var viewModel: SettingsViewModel? = null
    @JvmField var binding: EditFieldsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ViewModel is scoped to the parent's store, so sibling tabs asking that store get the
        // same instance.
        if (viewModel == null) {
            // Fall back to the parent fragment's ViewModelStore
            viewModel = ViewModelProvider(parentFragment!!)[SettingsViewModel::class.java]
        }

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<EditFieldsBinding>(
            inflater,
            R.layout.fragment_device_settings_profile,
            container,
            false
        )
        // Tied to the view lifecycle rather than the fragment, so bound LiveData stops updating
        // once the view is destroyed while the fragment stays on the back stack.
        binding!!.lifecycleOwner = viewLifecycleOwner

        val appState = ByteArrayUtils.NUL_SEQUENCE
        appState.settings.getDeviceCapabilities()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Any binding!! after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)

        val fragmentManager = parentFragmentManager
        // A date picker can only already exist after a restore. The FragmentManager recreates the
        // dialog but not its lifecycle observer, so the observer is added again here.
        if (savedInstanceState != null) {
            val dialogFragment = fragmentManager.findFragmentByTag("com9")
            if (dialogFragment != null && dialogFragment is MaterialDatePicker<*>) {
                dialogFragment.lifecycle.addObserver(DatePickerLifecycleObserver(dialogFragment))
            }
        }

        // The index tells ProfileFieldObserver which field it renders: 0 to 4 follow gender,
        // birthday, height, weight and wearing place.
        viewModel!!.gender.observe(viewLifecycleOwner, ProfileFieldObserver(this, 0))
        viewModel!!.birthday.observe(viewLifecycleOwner, ProfileFieldObserver(this, 1))
        viewModel!!.height.observe(viewLifecycleOwner, ProfileFieldObserver(this, 2))
        viewModel!!.weight.observe(viewLifecycleOwner, ProfileFieldObserver(this, 3))
        viewModel!!.wearingPlace.observe(viewLifecycleOwner, ProfileFieldObserver(this, 4))

        // The same 0 to 4 index selects which editor EditClickListener opens.
        binding!!.valueInput.setOnClickListener(EditClickListener(this, 0))
        binding!!.nameInput.setOnClickListener(EditClickListener(this, 1))
        binding!!.noteInput.setOnClickListener(EditClickListener(this, 2))
        binding!!.extraInput.setOnClickListener(EditClickListener(this, 3))
        binding!!.unitInput.setOnClickListener(EditClickListener(this, 4))
    }

    /**
     * The intent carries only the action. Every branch below calls this after writing the new
     * value to preferences.
     */
    fun sendUserInfo() {
        val intent = Intent(context, MiBandIntentService::class.java)
        intent.setAction("hu.selronia.tibowa.action.SET_USER_INFO")
        MiBandIntentService.enqueueWork(context, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_CANCELED counts as accepted. data!! throws if the editor
        // returns no intent.
        if (resultCode != Activity.RESULT_CANCELED) {
            when (requestCode) {
                GENDER_EDITOR_CODE -> {
                    // setValue is synchronous on the main thread, so the getValue just below reads
                    // the value set here.
                    viewModel!!.gender.setValue(
                        data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
                    )
                    preferences.putString(
                        "pref_user_gender",
                        viewModel!!.gender.getValue() as String?
                    )
                    sendUserInfo()
                }
                BIRTHDAY_EDITOR_CODE -> {
                    // Bundle.getLong yields 0 when the extra is absent, so a missing date is
                    // stored as 0.
                    viewModel!!.birthday.setValue(
                        data!!.extras!!.getLong("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE")
                    )
                    preferences.putLong(
                        "pref_user_birthday",
                        viewModel!!.birthday.getValue() as Long
                    )
                    sendUserInfo()
                }
                HEIGHT_EDITOR_CODE -> {
                    // toInt throws NumberFormatException on text that is not a whole number, e.g.
                    // "172.5".
                    viewModel!!.height.setValue(
                        data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")!!
                            .toInt()
                    )
                    preferences.putInt(
                        "pref_user_height",
                        viewModel!!.height.getValue() as Int
                    )
                    sendUserInfo()
                }
                WEIGHT_EDITOR_CODE -> {
                    viewModel!!.weight.setValue(
                        data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")!!
                            .toInt()
                    )
                    preferences.putInt(
                        "pref_user_weight",
                        viewModel!!.weight.getValue() as Int
                    )
                    sendUserInfo()
                }
                WEARING_PLACE_EDITOR_CODE -> {
                    viewModel!!.wearingPlace.setValue(
                        data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
                    )
                    preferences.putString(
                        "pref_user_wearing_place",
                        viewModel!!.wearingPlace.getValue() as String?
                    )
                    sendUserInfo()
                }
            }
        }
    }

    companion object {
        /**
         * Request codes 2 to 6 must stay distinct within this fragment.
         */
        private const val GENDER_EDITOR_CODE = 2
        private const val BIRTHDAY_EDITOR_CODE = 3
        private const val HEIGHT_EDITOR_CODE = 4
        private const val WEIGHT_EDITOR_CODE = 5
        private const val WEARING_PLACE_EDITOR_CODE = 6
    }
}
