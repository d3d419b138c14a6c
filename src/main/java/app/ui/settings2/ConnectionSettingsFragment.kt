/*
 * Shows the device's connection options and auth token, driven by a SettingsViewModel shared with
 * the parent fragment and by the binding created in onCreateView, which onDestroyView later
 * clears. An auth-result broadcast receiver can be registered at most once at a time; it holds
 * only a weak reference back to the fragment, and both sides drop their links when the view is
 * destroyed. Card clicks pass through a two-second debounce kept in the shared
 * UiHelper.lastClickTime. Each toggle is then checked against adConfig.isAuthCooperation() and the
 * parent's startPairing result, and reverted when the change is not allowed.
 */
package app.ui.settings2

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.compat.PermissionChecker
import app.device.AuthResultReceiver
import app.device.AppState
import app.device.MiBandSupport
import app.device.StringDecoder
import app.ui.binding.ConnectionSettingsBinding
import app.ui.widgets.MultiClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import hu.selronia.haylou.hello.R
import hu.selronia.haylou.hello.AndroidNotificationListenerService
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.haylou.hello.ui.main.DeviceSettingsFragment
import hu.selronia.tibowa.uimanager.UiHelper
import java.lang.ref.WeakReference

/**
 * Device settings page with the connection options and the auth token.
 */
class ConnectionSettingsFragment : AdFragment(), View.OnClickListener {

    // Receiver for the auth result broadcast
    var static: AuthResultReceiver? = null

    /**
     * Both fields are set in onCreateView; binding is nulled again in onDestroyView, so binding!!
     * after that point throws.
     */
    @JvmField var viewModel: SettingsViewModel? = null
    @JvmField var binding: ConnectionSettingsBinding? = null

    /*
     * Functions
     *
     */

    fun unregisterAuthReceiver() {
        // Does nothing when no receiver is registered, so it can be called repeatedly.
        this.static?.let {
            context!!.unregisterReceiver(it)
            // Also remove the receiver's reference to this fragment
            val ref = it.fragmentRef
            // The weak link is cleared only while it still points at a live fragment.
            if (ref != null && ref.get() != null) {
                ref.clear()
                it.fragmentRef = null
            }
            // Resetting the field lets registerAuthReceiver create a fresh receiver next time.
            this.static = null
        }
    }

    fun registerAuthReceiver() {
        // The null check keeps a second call from registering a duplicate receiver.
        if (this.static == null) {
            this.static = AuthResultReceiver(11).apply {
                // The weak reference lets the receiver reach this fragment without keeping it
                // alive.
                this.fragmentRef = WeakReference(this@ConnectionSettingsFragment)
            }
            // Create the intent filter
            val filter = IntentFilter().apply {
                this.addAction("hu.sampleapps.mibandage.action.AUTH_RESULT")
            }
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver.
            PermissionChecker.registerReceiver(
                context,
                this.static,
                filter,
                null,
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /**
     * Update the token related view components depending on the underlying data
     */
    fun updateValidation(shouldPass: Boolean?) {
        // Grab the authKey
        val authKey = MiBandSupport.getAuthKey(adConfig!!)
        // A null shouldPass throws here. The result also sets the clear button below, which is
        // enabled only when shouldPass is false, a key exists and no error shows. For example, key
        // "abc" (length 3) shows the length error and disables it, while "abcd" clears the error
        // and enables it.
        if (shouldPass!!) {
            // When shouldPass is true, any error is hidden whatever the stored key is.
            binding!!.inputLayout.isErrorEnabled = false
            binding!!.inputLayout.error = null
        } else {
            // Missing or too short key
            if (authKey.isNullOrEmpty() || authKey.length < 4) {
                binding!!.inputLayout.isErrorEnabled = true
                binding!!.inputLayout.error =
                    getString(R.string.devicesettings_authtoken_error_length)
            } else {
                binding!!.inputLayout.isErrorEnabled = false
                binding!!.inputLayout.error = null
            }
        }

        //Check the cancel (clear button)
        binding!!.cancelButton.isEnabled = !(shouldPass || authKey.isNullOrEmpty()
                || binding!!.inputLayout.isErrorEnabled)
    }

    /**
     * The watch was removed (ConnectionSettingsClickListener): its settings no longer apply, so the device
     * settings screen is left.
     */
    fun onConnectionRemoved() {
        // Returns to the previous destination in the navigation graph.
        NavHostFragment.findNavController(this).navigateUp()
    }

    /*
     * Overridden Fragment
     *
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Use the view model scoped to the parent
        this.viewModel = ViewModelProvider(parentFragment!!)[SettingsViewModel::class.java]
        // Instantiate the binding
        this.binding = ConnectionSettingsBinding.inflate(
            inflater,
            container,
            false
        )
        // Tying the binding to the view lifecycle lets LiveData expressions in the layout refresh
        // only while the view exists.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = this.viewModel
        //Set the initial state
        binding!!.uiState = AppState.instance.settings.deviceCapabilities
        // The default user name and the decoded password are written straight into the layout
        // variables; nothing here reads them back.
        binding!!.username = getString(R.string.device_default_user)
        binding!!.password = StringDecoder.decode(context)
        return this.binding!!.root
    }

    /**
     * The receiver is unregistered before the binding is cleared, so any later callback finds no
     * receiver and no view to touch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterAuthReceiver()
        //Reset the state
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the listeners are attached, as in the other settings pages.
        setupViewWithoutTransition(view, savedInstanceState)

        // The cards are handled in onClick
        binding!!.detailCard.setOnClickListener(this)
        // The two cards go to onClick, while each button gets its own
        // ConnectionSettingsClickListener with a distinct index from 0 to 4.
        binding!!.optionCard.setOnClickListener(this)
        binding!!.saveButton.setOnClickListener(ConnectionSettingsClickListener(this, 0))
        binding!!.deleteButton.setOnClickListener(ConnectionSettingsClickListener(this, 1))
        binding!!.cancelButton.setOnClickListener(ConnectionSettingsClickListener(this, 2))
        binding!!.optionButton.setOnClickListener(ConnectionSettingsClickListener(this, 3))

        // The observer is attached only while deviceName holds no value yet, so a value kept in
        // the parent-scoped view model does not trigger it again.
        if (!this.viewModel!!.deviceName.isInitialized) {
            this.viewModel!!.deviceName.observe(
                viewLifecycleOwner,
                SettingsObserver(this, 0)
            )
        }
        if (!this.viewModel!!.weekStart.isInitialized) {
            this.viewModel!!.weekStart.observe(
                viewLifecycleOwner,
                SettingsObserver(this, 1)
            )
        }

        binding!!.optionButtonAlt.setOnClickListener(ConnectionSettingsClickListener(this, 4))
    }

    override fun isBannerEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false

    override fun isNativeEnabled(): Boolean = false

    /*
     * Overridden OnClickListener
     */
    override fun onClick(view: View) {

        // Clicks are debounced against the shared timestamp. With last=10000 and now=11500 the
        // click is ignored; with now=12000 it is handled. A last value later than now is also
        // handled.
        val idiot = System.currentTimeMillis()
        // Ignore clicks within two seconds of the previous one
        if ((((UiHelper.lastClickTime + 2000) > idiot) && (UiHelper.lastClickTime <= idiot))) return
        // Only accepted clicks move the timestamp, so ignored clicks do not extend the wait.
        UiHelper.lastClickTime = idiot
        // This flag decides, in both branches, which direction of change is allowed.
        val registerData = adConfig!!.isAuthCooperation()
        // The cast assumes only the two cards use this listener.
        when ((view as MaterialCardView).id) {
            R.id.detail_card -> {
                // toggle the checked of the view
                binding!!.termsCheckedView.isChecked = !binding!!.termsCheckedView.isChecked
                // Update the shown status in the card
                binding!!.detailCard.isChecked = binding!!.termsCheckedView.isChecked

                // Checking the card without the flag asks the parent to start pairing, and the
                // check is rolled back if it reports failure.
                if (binding!!.termsCheckedView.isChecked) {
                    if (!registerData && !((parentFragment as DeviceSettingsFragment).startPairing(true))
                    ) {
                        // Cleanup
                        binding!!.termsCheckedView.isChecked = false
                        binding!!.detailCard.isChecked = false
                    }
                } else {
                    // With the flag set, the card cannot be unchecked: it is forced back and the
                    // method stops.
                    if (registerData) { // Try to undo
                        // Force the checked
                        binding!!.termsCheckedView.isChecked = true
                        binding!!.detailCard.isChecked = true
                        return
                    }
                }
            }
            R.id.option_card -> {
                // toggle the checked of the view
                binding!!.optionCheckedView.isChecked = !binding!!.optionCheckedView.isChecked

                // Update the shown status in the card
                binding!!.optionCard.isChecked = binding!!.optionCheckedView.isChecked

                // With the flag set, checking needs notification access first, then a successful
                // startPairing(false); either failure reverts the card.
                if (binding!!.optionCheckedView.isChecked) {
                    if (registerData) {
                        // Notification access is required first
                        if (!AndroidNotificationListenerService.isEnabled()) {
                            binding!!.optionCheckedView.isChecked = false
                            binding!!.optionCard.isChecked = false
                            val activity = requireActivity()

                            Snackbar.make(
                                activity.findViewById<View>(R.id.nav_host_fragment)!!,
                                R.string.ui_register_notification_settings_requirement,
                                Snackbar.LENGTH_LONG
                            ).apply {
                                this.setAction(
                                    R.string.ui_register_notification_settings_requirement_sub,
                                    MultiClickListener(activity, 5)
                                )
                                // Lifts the line limit so the full requirement text is shown.
                                this.setTextMaxLines(Int.MAX_VALUE)

                                this.show()
                            }
                            return
                        }
                        if (!((parentFragment as DeviceSettingsFragment)
                                .startPairing(false))) {
                            // Cleanup
                            binding!!.optionCheckedView.isChecked = false
                            binding!!.optionCard.isChecked = false
                            return
                        }
                    }
                } else if (!registerData) { // Try to undo
                    binding!!.optionCheckedView.isChecked = true
                    binding!!.optionCard.isChecked = true
                }
            }
        }
    }


}
