/*
 * Runs the sync tab. It binds the parent-scoped view model and the device capabilities into the
 * layout, then gives the volume slider a label formatter and a touch listener built with this
 * fragment.
 */
package app.ui.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ads6.AdEventDispatcher
import app.device.ByteArrayUtils
import app.device.DeviceCapabilities
import app.ui.binding.ToggleSettingsBinding
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment

class SyncSettingsFragment : AdFragment() {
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
     * Null until the first onCreateView, so the parent-scoped lookup runs once per fragment
     * instance.
     */
    @JvmField var viewModel: SettingsViewModel? = null
    @JvmField var binding: ToggleSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Same parent-scoped ViewModel lookup as the other settings tabs.
        if (viewModel == null) {
            // Fall back to the parent fragment's ViewModelStore
            viewModel = ViewModelProvider(parentFragment!!)[SettingsViewModel::class.java]
        }

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<ToggleSettingsBinding>(
            inflater,
            R.layout.fragment_device_settings_sync,
            container,
            false
        )
        binding!!.lifecycleOwner = viewLifecycleOwner

        // The view model and the capabilities are both set on the binding before the root is
        // returned.
        binding!!.setViewModel(viewModel)
        var chart: DeviceCapabilities =
            ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities()
        binding!!.bindModel(chart)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the old view; onViewCreated reads it with !!, so it must
        // run only after a new inflation.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)

        // onViewCreated runs once per view, so a recreated view gets a new formatter and a new
        // touch listener, each holding this fragment.
        binding!!.volumeSlider.setLabelFormatter(
            AdEventDispatcher(
                this,
                8
            )
        )
        binding!!.volumeSlider.addOnSliderTouchListener(SyncIntervalListener(this))
    }
}
