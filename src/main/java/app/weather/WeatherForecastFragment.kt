/*
 * Forecast page shown inside WeatherMainFragment, sharing that parent's WeatherViewModel. Its view
 * is built with data binding, and pull-to-refresh calls viewModel.refresh(). The view model's
 * locationEnabled state and the menu button are routed to dispatcher classes by numeric code. All
 * ad formats are switched off for this page.
 */
package app.weather

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.clicks.ClickRouter
import app.device.AppPreferences
import app.pulse.ObserverDispatcher
import app.ui.binding.WeatherForecastBinding
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment
import hu.selronia.tibowa.uimanager.UiHelper

class WeatherForecastFragment : AdFragment() {

    /**
     * This is non-null only between onCreateView and the end of onDestroyView.
     */
    @JvmField
    var binding: WeatherForecastBinding? = null
    lateinit var viewModel: WeatherViewModel
    @JvmField
    var refreshAnimator: AnimatorSet? = null


    /** The app's preferences, under the name the forecast refresh reads them (AdFragment's getPrefs). */
    fun getPreferences(): AppPreferences = prefs

    /**
     * Stops the refreshing animation if the view is still alive.
     */
    fun stopRefreshing() {
        val activity = activity
        // The binding?. chain turns this into a no-op once the view is destroyed. The activity
        // checks avoid touching a finishing screen.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing && isViewActive()) binding?.refreshLayout?.isRefreshing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // View model from the parent fragment, or from the parent's view model store
        var vm = (parentFragment as WeatherMainFragment).viewModel
        if (vm == null) vm = parentFragment!!.viewModels<WeatherViewModel>().value
        viewModel = vm

        binding = DataBindingUtil.inflate<WeatherForecastBinding>(inflater, R.layout.fragment_weather_forecast, container, false).apply {
            // Binding to the view lifecycle stops LiveData updates once the view is destroyed.
            lifecycleOwner = this@WeatherForecastFragment.viewLifecycleOwner
            viewModel = this@WeatherForecastFragment.viewModel
        }

        // Refresh-spinner colors
        binding!!.refreshLayout.setColorSchemeColors(UiHelper.resolveTertiaryColor(context))
        binding!!.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        return binding!!.root
    }

    override fun onDestroyView() {
        // The refresh lambda captures this fragment, so it is detached before the view goes away.
        binding?.refreshLayout?.setOnRefreshListener(null)
        refreshAnimator?.let {
            if (it.isStarted) { it.cancel(); refreshAnimator = null }
        }
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(v, savedInstanceState)

        // The observer is tied to the view lifecycle and is removed automatically in
        // onDestroyView.
        viewModel.locationEnabled.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))

        // Toolbar menu button
        binding!!.menuButton.setOnClickListener(ClickRouter(this, 10))
    }

    /**
     * Native, banner and interstitial ads are all disabled for this page.
     */
    override fun isNativeEnabled(): Boolean = false

    override fun isBannerEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false
}
