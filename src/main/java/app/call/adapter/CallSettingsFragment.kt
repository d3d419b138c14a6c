/*
 * Runs the call settings page: it binds a SettingsBindingBase layout to the parent's
 * SettingsActivity view model and keeps the call switches in line with runtime phone permissions.
 * A tap on a switch checks its permissions. If any is missing, the switch is unchecked and the
 * permissions are requested under code 2, 3 or 5. onRequestPermissionsResult turns the switch back
 * on only when the matching grants arrive. Editor results come back through onActivityResult under
 * codes 7, 1 and 6; they are written to the ad config and pushed into the view model's LiveData,
 * which the observers set up in onViewCreated show on screen.
 */
package app.call.adapter

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.Com1_2
import com.google.android.material.snackbar.Snackbar
import prefs.AdSettings
import app.compat.PermissionChecker
import app.device.AppContext
import app.device.AppPreferences
import app.device.AppState
import app.device.StringDecoder
import app.ui.binding.SettingsBindingBase
import app.clicks.ClickRouter
import androidx.lifecycle.ViewModelProvider
import telvorio.TelvoRioDialog
import telvorio.IconPickerDialog
import com.google.android.material.materialswitch.MaterialSwitch
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.BaseActivityAbstract
import hu.selronia.tibowa.ui.call.CallMainFragment
import hu.selronia.haylou.hello.ui.main.MainActivity
import hu.selronia.tibowa.ui.privacy_policy.PrivacyPolicyMainFragment
import hu.selronia.tibowa.uimanager.FragmentButtonObserver
import net.pubnative.lite.sdk.views.ViewTaskRunnable
import java.lang.ref.WeakReference

/**
 * Implements View.OnClickListener so that a single onClick, which branches on the view id, handles
 * the four switches and inputText.
 */
class CallSettingsFragment : AdFragment(), View.OnClickListener {


    /**
     * Found in onCreateView, from the parent CallMainFragment or from its ViewModelStore.
     */
    @JvmField
    var viewModel: SettingsActivity? = null
    /**
     * Valid only between onCreateView and onDestroyView; the permission callbacks check it for
     * null because they can arrive after the view is gone.
     */
    @JvmField
    var binding: SettingsBindingBase? = null

    override fun onClick(view: View) {

        val notificationsSettingsRepository = AppState.getInstance()

        val id = view.id

        if (id == R.id.item_call_and_ring) {
            try {
                // This checks FLAG_DEBUGGABLE on this app's own ApplicationInfo. When the flag is
                // set, settings.update(null, null) is called. A NameNotFoundException is ignored.
                if ((requireActivity().packageManager
                        .getApplicationInfo(requireActivity().packageName, 0).flags
                            and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ) {
                    notificationsSettingsRepository!!.settings!!.update(null, null)
                }
            } catch (a: PackageManager.NameNotFoundException) {
            }

            // switchOne is unchecked whenever isAppTampered returns false, before any permission
            // check.
            if (!PrivacyPolicyMainFragment.isAppTampered(
                    requireActivity() as BaseActivityAbstract?
                )
            ) {
                binding!!.switchOne.isChecked = false
            }
            // READ_PHONE_STATE is requested under code 2. All three call switches are cleared, but
            // a later grant turns back on only switchOne.
            if (PermissionChecker.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                binding!!.switchOne.isChecked = false
                binding!!.switchNineteen.isChecked = false
                binding!!.switchSeventeen.isChecked = false
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE), 2
                )
            }
        } else if (id == R.id.item_call_reject_missed) {
            // ANSWER_PHONE_CALLS is checked only on API 26 (O) and later, but the request array
            // always holds all four permissions, so the result always has four entries.
            if (PermissionChecker.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_CALL_LOG
                ) != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PermissionChecker.checkSelfPermission(
                    requireActivity(), Manifest.permission.ANSWER_PHONE_CALLS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                binding!!.switchNineteen.isChecked = false
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ANSWER_PHONE_CALLS
                    ),
                    3
                )
            }
        } else if (id == R.id.item_reject_all_calls) {
            // Same permission set as the branch above, but it clears switchSeventeen and uses
            // request code 5, so the result handler knows which switch to restore.
            if (PermissionChecker.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_CALL_LOG
                ) != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PermissionChecker.checkSelfPermission(
                    requireActivity(), Manifest.permission.ANSWER_PHONE_CALLS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                binding!!.switchSeventeen.isChecked = false
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ANSWER_PHONE_CALLS
                    ),
                    5
                )
            }
        } else if (id == R.id.item_stop_incoming_calls) {
            // Same debuggable and isAppTampered steps as the first branch, applied to
            // switchFourteen; this branch requests no permission.
            try {
                if ((requireActivity().packageManager
                        .getApplicationInfo(requireActivity().packageName, 0).flags
                            and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ) {
                    notificationsSettingsRepository!!.settings!!.update(null, null)
                }
            } catch (a: PackageManager.NameNotFoundException) {
            }

            if (!PrivacyPolicyMainFragment.isAppTampered(
                    requireActivity() as BaseActivityAbstract?
                )
            ) {
                binding!!.switchFourteen.isChecked = false
            }
        } else {
            try {
                // Opens the picker only while no TelvoRioDialog is showing, so repeated taps
                // do not stack dialogs. Any exception here is swallowed.
                if (id == R.id.item_missed_alert && TelvoRioDialog.isNotShowing(
                        parentFragmentManager
                    )
                ) {
                    // The dialog gets the current inputText text and the stored
                    // pref_call_missed_alert value. When nothing is stored, the value is
                    // AppPreferences.MISSED_ALERT_VALUE.
                    IconPickerDialog.newInstance(
                        this, binding!!.inputText.text.toString(),
                        getAdConfig()!!.getString(
                            "pref_call_missed_alert",
                            AppPreferences.MISSED_ALERT_VALUE
                        )
                    ).showDialog(parentFragmentManager)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val configHandler = getAdConfig()

        // A resultCode of 0 is Activity.RESULT_CANCELED. The data!! uses below assume that any
        // other result carries an intent.
        if (resultCode == 0 || configHandler == null) {
            return
        }
        var stringValue: String?
        when (requestCode) {
            // Code 7 stores the reject action and also updates thirdToggle, so its
            // SelectionObserver shows the new choice.
            7 -> {
                stringValue = data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
                getAdConfig()!!.putString("pref_call_button_reject_action", stringValue)
                viewModel!!.thirdToggle.value = stringValue
            }

            // Code 1 stores the missed alert value and mirrors it into twentySecondToggle.
            1 -> {
                stringValue = data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
                configHandler.putString("pref_call_missed_alert", stringValue)
                viewModel!!.twentySecondToggle.value = stringValue
            }

            // Code 6 stores the vibration count. Integer.valueOf throws NumberFormatException on a
            // null or non-numeric extra, and nothing here catches it.
            6 -> {
                if (getAdConfig()!!.isReadyForSync()) {
                    val value = Integer.valueOf(
                        data!!.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")
                    )
                    getAdConfig()!!.putInt("pref_call_vibration_times", value)
                    viewModel!!.fifthToggle.value = value
                } else {
                    (requireActivity() as MainActivity).coordinatorLayout?.let { coordinatorView ->
                        try {
                            // The string resource is looked up by name at run time. If the name is
                            // not found, getIdentifier returns 0, getString then throws, and the
                            // catch drops the Snackbar. A duration of 0 is Snackbar.LENGTH_LONG.
                            Snackbar.make(
                                coordinatorView, getString(
                                    resources.getIdentifier(
                                        StringDecoder.decode(
                                            7,
                                            byteArrayOf(
                                                116, 108, 122, 122, 104, 110, 108, 102, 119, 121, 108, 116, 112,
                                                124, 116, 102, 116, 118, 107, 108, 102, 118, 117, 115, -128
                                            )
                                        ), "string", requireContext().packageName
                                    )
                                ), 0
                            ).show()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Same view model lookup as the contacts page, so both child pages share one
        // SettingsActivity instance.
        viewModel = (parentFragment as CallMainFragment).viewModel
        if (viewModel == null) {
            // The parent has no view model yet: obtain it from the parent's view model store
            val parent = parentFragment!!
            val viewModelStore = parent.viewModelStore
            val factory = parent.defaultViewModelProviderFactory
            val provider = ViewModelProvider(
                viewModelStore,
                factory,
                parent.defaultViewModelCreationExtras
            )
            val modelClass = SettingsActivity::class
            val qualifiedName = modelClass.qualifiedName
            if (qualifiedName == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
            viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                modelClass.java
            ) as SettingsActivity
        }
        binding = SettingsBindingBase.inflate(
            inflater, container, false
        )
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding!!.setLifecycleOwner(this.viewLifecycleOwner)
        binding!!.viewModel = viewModel
        // Both non-null assertions throw if AppState or its settings are not set up yet.
        binding!!.setData(AppState.getInstance()!!.settings!!.deviceCapabilities)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        if (binding != null) {
            // Every listener set in onViewCreated is removed before the binding is dropped. Each
            // of them refers to this fragment.
            binding!!.inputText2.setOnClickListener(null)
            binding!!.switchFourteen.setOnClickListener(null)
            binding!!.switchOne.setOnClickListener(null)
            binding!!.switchNineteen.setOnClickListener(null)
            binding!!.switchSeventeen.setOnClickListener(null)
            binding!!.inputText3.setOnClickListener(null)
            binding!!.inputText.setOnClickListener(null)
        }
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 2 requested only READ_PHONE_STATE, so exactly one result is expected. Any other
            // length leaves switchOne off.
            2 -> if (grantResults.size == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (binding != null) {
                        binding!!.switchOne.isChecked = true
                    }
                }
            }

            // Example: on API 25 with results granted, granted, granted, denied, the check still
            // passes because index 3 is ignored below O, so switchNineteen is checked again.
            3 -> if (grantResults.size == 4) {
                if (((grantResults[0]
                            == PackageManager.PERMISSION_GRANTED) && (grantResults[1]
                            == PackageManager.PERMISSION_GRANTED) && (grantResults[2]
                            == PackageManager.PERMISSION_GRANTED))
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || (grantResults[3]
                            == PackageManager.PERMISSION_GRANTED))
                ) {
                    if (binding != null) {
                        binding!!.switchNineteen.isChecked = true
                    }
                }
            }

            // Same rule as code 3, applied to switchSeventeen.
            5 -> if (grantResults.size == 4) {
                if (((grantResults[0]
                            == PackageManager.PERMISSION_GRANTED) && (grantResults[1]
                            == PackageManager.PERMISSION_GRANTED) && (grantResults[2]
                            == PackageManager.PERMISSION_GRANTED))
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || (grantResults[3]
                            == PackageManager.PERMISSION_GRANTED))
                ) {
                    if (binding != null) {
                        binding!!.switchSeventeen.isChecked = true
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)
        AppContext.instance.handler.post(ViewTaskRunnable(this, 15))
        // userList holds the reject action labels and textList holds the matching values. The two
        // observers below receive them in opposite argument orders.
        val userList: Array<String> =
            resources.getStringArray(R.array.call_reject_action_entries)
        val textList: Array<String> =
            resources.getStringArray(R.array.call_reject_action_values)

        // The observer is registered on the view lifecycle owner, so it is removed with the view.
        // onActivityResult code 7 writes this LiveData.
        viewModel!!.thirdToggle.observe(
            this.viewLifecycleOwner,
            SelectionObserver(this, textList, userList, 0)
        )


        binding!!.inputText2.setOnClickListener(
            PermissionClickListener(
                this, userList,
                textList, 0
            )
        )

        binding!!.switchOne.setOnClickListener(this)

        // fourthToggle and firstToggle share the VisibilityObserver type and differ only in the
        // integer argument, 0 or 1.
        viewModel!!.fourthToggle.observe(
            this.viewLifecycleOwner,
            VisibilityObserver(this, 0)
        )

        viewModel!!.firstToggle.observe(
            this.viewLifecycleOwner,
            VisibilityObserver(this, 1)
        )

        binding!!.switchNineteen.setOnClickListener(this)

        binding!!.switchFourteen.setOnClickListener(this)

        binding!!.switchSeventeen.setOnClickListener(this)

        // inputText3 taps go through ClickRouter instead of this fragment's onClick.
        binding!!.inputText3.setOnClickListener(ClickRouter(this, 19))

        binding!!.inputText.setOnClickListener(this)

        // Stored preferences are reset so they match the current permissions. Without
        // READ_PHONE_STATE, all three call preferences are reset. Missing call-log, contacts or
        // call permissions reset only pref_call_text and pref_call_notification_end.
        if (PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            getAdConfig()!!.putBoolean("pref_call", false)
            getAdConfig()!!.putBoolean("pref_call_text", false)
            getAdConfig()!!.putBoolean("pref_call_notification_end", false)
        }
        if (PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CALL_LOG
            ) != PackageManager.PERMISSION_GRANTED
            || PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
            || PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PermissionChecker.checkSelfPermission(
                requireActivity(), Manifest.permission.ANSWER_PHONE_CALLS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            getAdConfig()!!.putBoolean("pref_call_text", false)
            getAdConfig()!!.putBoolean("pref_call_notification_end", false)
        }

        // This lifecycle owner is the viewLifecycleOwner set in onCreateView, so buttonObserver
        // lives only as long as the view. It holds the fragment, stub view and switch through weak
        // references.
        val lifecycle = binding!!.lifecycleOwner!!.lifecycle
        val stubView = binding!!.stubView
        val switchView: MaterialSwitch = binding!!.switchSeventeen
        val buttonObserver = FragmentButtonObserver()
        buttonObserver.fragmentRef = WeakReference(this)
        buttonObserver.bindingRef = WeakReference(stubView)
        buttonObserver.switchRef = WeakReference(switchView)
        val context = requireContext()
        buttonObserver.settings = AdSettings(context)
        lifecycle.addObserver(buttonObserver)
    }

    /**
     * All three ad kinds are turned off for this settings page.
     */
    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    override fun isNativeEnabled(): Boolean {
        return false
    }

    override fun isBannerEnabled(): Boolean {
        return false
    }
}
