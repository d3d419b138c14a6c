/*
 * Shows a workout monthly chart as a RecyclerView list inside a WorkoutMainFragment and lets the
 * user switch between a calendar and a compact layout from the app bar. It takes the parent's
 * WorkoutViewModel, inflates the binding, and then builds a ChartAdapter once the view exists. The
 * chosen layout is stored in shared preferences. Selecting a menu item rewrites that preference,
 * refreshes the menu and calls setupChart. setupChart replaces the adapter, reloads the view model
 * and re-attaches the settings observer. onDestroyView detaches the adapter and clears its
 * references before the binding is dropped.
 */
package app.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.charts.ChartAdapter
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentChartBinding
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.workout.WorkoutMainFragment

class WorkoutMonthlyChartFragment : AdFragment(), MenuProvider {
    /**
     * Taken from the parent fragment in onCreateView; later methods dereference it with !!, so
     * they rely on onCreateView having run.
     */
    @JvmField
    var viewModel: WorkoutViewModel? = null
    @JvmField
    var binding: FragmentChartBinding? = null
    /**
     * Replaced by onViewCreated and by every setupChart call; set to null in onDestroyView.
     */
    @JvmField
    var adapter: ChartAdapter? = null
    /** The current pager's data, so the next list or a chart type switch can stop it feeding the adapter. */
    @JvmField
    var pagerData: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the parent is absent or is not a WorkoutMainFragment.
        viewModel = (getParentFragment() as WorkoutMainFragment).viewModel
        if (viewModel == null) {
            // Falls back to a view model scoped to the parent fragment
            val parent = getParentFragment()!!
            val viewModelStore = parent.viewModelStore
            val factory = parent.defaultViewModelProviderFactory
            val extras = parent.defaultViewModelCreationExtras
            val provider = ViewModelProvider(viewModelStore, factory, extras)
            val modelClass = WorkoutViewModel::class
            val qualifiedName = modelClass.qualifiedName
            if (qualifiedName == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
            // Uses the same key that ViewModelProvider.get(Class) builds, so it yields the
            // instance any default lookup in the parent's store would share.
            viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                modelClass.java
            ) as WorkoutViewModel
        }
        val newBinding = FragmentChartBinding.inflateMonthly(inflater, container)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        // Runs while binding is still set, because the RecyclerView is reached through it; the
        // adapter's fragment, chart and calendar references are cleared so it holds nothing from
        // the destroyed view.
        adapter?.let {
            binding!!.recyclerView.setAdapter(null)
            it.fragment?.clear()
            it.fragment = null
            it.chartType = null
            it.chartData = null
            it.calendar = null
        }
        adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)
        // Tied to the view lifecycle, so the menu shows only while resumed and is removed with the
        // view.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED)
        getContext()
        val layoutManager = LinearLayoutManager(context)
        val b = binding!!
        b.recyclerView.setLayoutManager(layoutManager)
        b.recyclerView.setPreserveFocusAfterLayout(true)
        b.recyclerView.setItemViewCacheSize(5)
        b.recyclerView.setHasFixedSize(true)
        val adapter_ = ChartAdapter(this)
        adapter = adapter_
        // Scroll state is held back until the adapter has items, so an empty first load does not
        // consume the saved position.
        adapter_.setStateRestorationPolicy(
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        )
        b.recyclerView.setAdapter(adapter_)
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_app_bar_pulse_monthly, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        var result = true
        val itemId = item.getItemId()
        // Both items store the layout choice, invalidate the menu so onPrepareMenu redraws its
        // icon, and rebuild the chart at once.
        if (itemId == R.id.action_chart_monthly_calendar) {
            getSharedPrefs().edit().putString("pref_workout_chart_monthly_type", "CALENDAR").apply()
            activity!!.invalidateOptionsMenu()
            setupChart()
            return result
        }
        if (itemId == R.id.action_chart_monthly_compact) {
            getSharedPrefs().edit().putString("pref_workout_chart_monthly_type", "COMPACT").apply()
            activity!!.invalidateOptionsMenu()
            setupChart()
            return result
        }
        // Unknown items return false so that other menu providers can handle them.
        return false
    }

    override fun onPrepareMenu(menu: Menu) {
        val sharedPrefs = getSharedPrefs()
        // An unset preference counts as CALENDAR; any other stored value leaves the item's icon
        // and title unchanged.
        val string = sharedPrefs.getString("pref_workout_chart_monthly_type", "CALENDAR")
        val findItem = menu.findItem(R.id.action_chart_monthly)
        if (string == "CALENDAR") {
            findItem.setIcon(R.drawable.baseline_calendar_month_24)
            val string2 = getString(R.string.disable_compact_view)
            findItem.setTitle(string2)
            return
        }
        if (string == "COMPACT") {
            findItem.setIcon(R.drawable.ic_baseline_calendar_view_month_24)
            val string3 = getString(R.string.compact_monthly_view)
            findItem.setTitle(string3)
            return
        }
    }

    fun setupChart() {
        // Does nothing if the view is already gone.
        val b = binding ?: run { return }

        val adapter_ = ChartAdapter(this)
        adapter = adapter_
        b.recyclerView.setAdapter(adapter_)

        viewModel!!.run {
            // Detaches this view's observers before the old settingsObserver is dropped, so the
            // old source no longer feeds the replaced adapter.
            settingsObserver!!.removeObservers(viewLifecycleOwner)

            settingsObserver = null
            // The following !! reads require load(null) to assign a new settingsObserver.
            load(null)
            // The hasObservers check prevents adding a second ObserverAdapter when one is already
            // attached.
            if (!settingsObserver!!.hasObservers()) {
                settingsObserver!!.observe(viewLifecycleOwner, ObserverAdapter(
                    this@WorkoutMonthlyChartFragment, 0))
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Attaches the observer on start only if nothing observes yet, matching the check in
        // setupChart.
        val settingsObserver = viewModel!!
            .settingsObserver!!
        if (!settingsObserver.hasObservers()) {
            settingsObserver.observe(viewLifecycleOwner, ObserverAdapter(
                this@WorkoutMonthlyChartFragment, 0))
        }
    }

    /**
     * Banner, interstitial and native checks all return false for this screen.
     */
    override fun isBannerEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false

    override fun isNativeEnabled(): Boolean = false
}
