/*
 * Shows monthly step charts in a list, with ads turned off and an app bar item that switches
 * between a calendar and a compact layout. The layout choice is stored under
 * "pref_step_chart_monthly_type". Picking a menu entry writes that key, calls
 * invalidateOptionsMenu so onPrepareMenu redraws the item's icon and title, and calls refreshData
 * to rebuild the ChartAdapter and reload monthlyObserver. The view model comes from the parent
 * StepMainFragment, or from a ViewModelProvider scoped to it. onStart hooks a
 * MonthlyChartsObserver only if none is attached yet.
 */
package app.charts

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentChartBinding
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.step.StepMainFragment

class StepMonthFragment : AdFragment(), MenuProvider {

    @JvmField var viewModel: ChartsViewModel? = null
    @JvmField var binding: FragmentChartBinding? = null
    /** The current pager's data, so the next list or a chart type switch can stop it feeding the adapter. */
    @JvmField var pagerData: LiveData<*>? = null
    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    override fun isNativeEnabled(): Boolean {
        return false
    }

    var adapter: ChartAdapter? = null

    /**
     * Returns true only for the two layout entries; false tells the activity the item was not
     * handled here, so other menu providers can take it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_step_monthly_change_view_calendar -> {
                // apply() writes to disk later, but the in-memory value changes at once, so the
                // onPrepareMenu call triggered by invalidateOptionsMenu already reads "CALENDAR".
                sharedPrefs.edit()
                    .putString("pref_step_chart_monthly_type", "CALENDAR")
                    .apply()
                this.activity!!.invalidateOptionsMenu()
                refreshData()
                true
            }
            R.id.menu_step_monthly_change_view_compact -> {
                sharedPrefs.edit()
                    .putString("pref_step_chart_monthly_type", "COMPACT")
                    .apply()
                this.activity!!.invalidateOptionsMenu()
                refreshData()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Skipped when there is no view. A new ChartAdapter replaces the old one so the list rebuilds
     * in the newly chosen layout.
     */
    fun refreshData() {
        if (binding != null) {
            adapter = ChartAdapter(this)
            binding!!.recyclerView.adapter = adapter
            // drop the old data source and observe a freshly loaded one
            viewModel!!.monthlyObserver!!.removeObservers(viewLifecycleOwner)
            viewModel!!.monthlyObserver =
                null
            // The !! on the next line relies on load(null) having assigned a new monthlyObserver.
            viewModel!!.load(null)
            if (!viewModel!!.monthlyObserver!!.hasObservers()) {
                viewModel!!.monthlyObserver!!
                    .observe(
                        viewLifecycleOwner,
                        MonthlyChartsObserver(
                            this,
                            0
                        )
                    )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null parent fails on the !!, and a parent that is not a StepMainFragment fails the
        // cast.
        viewModel = (this.parentFragment as StepMainFragment?)!!.chartsViewModel
        if (viewModel == null) {
            val vmp = ViewModelProvider(this.parentFragment!!)
            viewModel = vmp[ChartsViewModel::class.java]
        }

        binding = FragmentChartBinding.inflateMonthly(inflater, container)
        return binding!!.root
    }

    /**
     * Detaches the adapter and clears its fragment link, chart type, data and calendar before the
     * view is torn down; binding is nulled last.
     */
    override fun onDestroyView() {
        if (adapter != null) {
            binding!!.recyclerView.adapter = null
            adapter!!.fragment?.clear()
            adapter!!.fragment = null
            adapter!!.chartType = null
            adapter!!.chartData = null
            adapter!!.calendar = null
            adapter = null
        }
        super.onDestroyView()
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // Only adds an observer when none is attached, so repeated starts do not stack
        // MonthlyChartsObserver instances.
        if (!viewModel!!.monthlyObserver!!.hasObservers()) {
            viewModel!!.monthlyObserver!!
                .observe(
                    viewLifecycleOwner,
                    MonthlyChartsObserver(
                        this,
                        0
                    )
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)
        // Tying the provider to viewLifecycleOwner at RESUMED shows the menu only while this view
        // is resumed and removes it when the view is destroyed.
        this.requireActivity()
            .addMenuProvider(
                this,
                this.viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
        val linearlayoutmanager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = linearlayoutmanager
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        // Keeps five off-screen rows ready, half the cache size the other chart pages use.
        binding!!.recyclerView.setItemViewCacheSize(5)
        binding!!.recyclerView.setHasFixedSize(true)
        adapter = ChartAdapter(this)
        // PREVENT_WHEN_EMPTY defers restoring the scroll position until the adapter has items.
        adapter!!.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding!!.recyclerView.adapter = adapter
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_app_bar_step_monthly, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // With the key unset, "CALENDAR" is used, so a first run shows the calendar icon and
        // title.
        val pref = sharedPrefs.getString(
            "pref_step_chart_monthly_type",
            "CALENDAR"
        )
        val menuItem = menu.findItem(R.id.menu_step_monthly_change_view)
        // A stored value other than these two leaves the item as it was inflated.
        when (pref) {
            "CALENDAR" -> {
                menuItem.setIcon(R.drawable.ic_calendar)
                menuItem.title = getString(R.string.menu_monthly_calendar_view)
            }
            "COMPACT" -> {
                menuItem.setIcon(R.drawable.ic_calendar_compact)
                menuItem.title = getString(R.string.menu_monthly_compact_view)
            }
        }
    }

    /**
     * Required by the MenuProvider interface; nothing is done when the menu closes.
     */
    override fun onMenuClosed(menu: Menu) {
    }
}
