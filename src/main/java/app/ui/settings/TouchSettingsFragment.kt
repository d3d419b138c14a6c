/*
 * Shows the touch settings screen by inflating its data-bound layout, with no observers or click
 * handling of its own. onCreateView creates the TouchSettingsViewModel in the parent fragment's
 * store without keeping a reference, so sibling fragments asking that store get the same instance.
 */
package app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.device.AppContext
import app.touch.tasks.TouchSettingsViewModel
import app.ui.binding.BaseSectionBinding
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment

class TouchSettingsFragment :  AdFragment() {

    @JvmField
    var binding: app.ui.binding.BaseSectionBinding? = null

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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Creates the view model in the parent fragment's store
        parentFragment!!.viewModels<TouchSettingsViewModel>().value
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_touch_settings,
            container,
            false,
            null
        )
        (binding as app.ui.binding.BaseSectionBinding).lifecycleOwner = viewLifecycleOwner
        // Accessed for its side effects
        AppContext.instance.appState.settings
        return (binding as app.ui.binding.BaseSectionBinding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept after onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the base-class setup runs; nothing in the layout is wired here.
        super.setupViewWithoutTransition(view, savedInstanceState)
    }
}
