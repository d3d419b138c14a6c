/*
 * Shows monthly sleep charts in a list and adds an app-bar menu that switches between a calendar
 * and a compact layout. The choice is stored in shared preferences under
 * pref_sleep_chart_monthly_type. onPrepareMenu reads it to pick the menu icon and title. Selecting
 * a layout writes the preference, refreshes the menu and calls reloadChart, which rebuilds the
 * adapter and re-observes monthlySleepData. The view model, binding and adapter follow the view
 * lifecycle from onCreateView to onDestroyView.
 */
package app.sleep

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
import androidx.lifecycle.ViewModelProvider
import app.pulse.MonthlyChartAdapter
import app.ui.binding.FragmentChartBinding
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.haylou.hello.ui.sleep.SleepMainFragment

class SleepMonthlyChartFragment : AdFragment(), MenuProvider {
    @JvmField
    var viewModel: SleepViewModel? = null
    @JvmField
    var binding: FragmentChartBinding? = null
    @JvmField
    var adapter: MonthlyChartAdapter? = null
    /** The current pager's data, so the next list or a mode switch can stop it feeding the adapter. */
    @JvmField
    var pagerData: LiveData<*>? = null

    /**
     * Returns true only for the two layout items, so any other item is left for other handlers.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        val handled = when (item.itemId) {
            R.id.menu_monthly_type_calendar -> {
                getSharedPrefs().edit().putString("pref_sleep_chart_monthly_type", "CALENDAR").apply()
                // Invalidating makes the menu be prepared again, so onPrepareMenu shows the new
                // icon and title.
                activity!!.invalidateOptionsMenu()
                reloadChart()
                true
            }
            R.id.menu_monthly_type_compact -> {
                getSharedPrefs().edit().putString("pref_sleep_chart_monthly_type", "COMPACT").apply()
                activity!!.invalidateOptionsMenu()
                reloadChart()
                true
            }
            else -> false
        }
        return handled
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_app_bar_sleep_monthly, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val sharedPrefs = getSharedPrefs()
        // A missing preference counts as CALENDAR. Any other stored value leaves the menu item as
        // inflated.
        when (sharedPrefs.getString("pref_sleep_chart_monthly_type", "CALENDAR")) {
            "CALENDAR" -> {
                val item = menu.findItem(R.id.menu_monthly_type)
                item.setIcon(R.drawable.baseline_calendar_view_month_24)
                item.title = getString(R.string.menu_monthly_type_calendar)
            }
            "COMPACT" -> {
                val item = menu.findItem(R.id.menu_monthly_type)
                item.setIcon(R.drawable.baseline_sort_24)
                item.title = getString(R.string.menu_monthly_type_compact)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.setupViewWithoutTransition(view, savedInstanceState)

        // The menu is shown only while the view lifecycle is at least RESUMED, and it is removed
        // along with the view.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        // Five off-screen rows stay cached, and fixed size means adapter changes do not trigger a
        // resize of the list.
        binding!!.recyclerView.setItemViewCacheSize(5)
        binding!!.recyclerView.setHasFixedSize(true)

        adapter = MonthlyChartAdapter(this)
        // Scroll state is restored only once the adapter has items, since rows arrive later
        // through LiveData.
        adapter!!.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding!!.recyclerView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws if the parent is not a SleepMainFragment, and the parent's view model
        // may still be null here.
        viewModel = (parentFragment as SleepMainFragment).viewModel

        if (viewModel == null) {
            val owner = parentFragment!!

            val provider = ViewModelProvider(
                owner.viewModelStore, owner.defaultViewModelProviderFactory,
                owner.defaultViewModelCreationExtras
            )
            val modelClass = SleepViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // This key is the one ViewModelProvider.get(Class) uses, so the lookup returns the
            // SleepViewModel already held in the parent's store.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java) as SleepViewModel
        }

        binding = FragmentChartBinding.inflateMonthly(inflater, container)

        return binding!!.root
    }

    override fun onDestroyView() {
        adapter?.let {
            // Detaching first lets the list drop the adapter before its owner reference and
            // calendar are cleared.
            binding!!.recyclerView.adapter = null
            it.ownerRef?.clear()
            it.ownerRef = null
            it.calendar = null
        }
        adapter = null
        // The binding is dropped only after super.onDestroyView returns.
        super.onDestroyView()
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // The check keeps a repeated onStart from adding a second observer. Observing with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        if (!viewModel!!.monthlySleepData.hasObservers()) {
            viewModel!!.monthlySleepData.observe(viewLifecycleOwner, SleepHistoryObserver(this, 0))
        }
    }

    /**
     * Rebuilds the list after a layout change. A new adapter replaces the old one, this view's
     * observers are removed and the data holder is cleared, then load(null) runs and an observer
     * is attached to whatever monthlySleepData holds afterwards. Does nothing when binding is
     * null.
     */
    fun reloadChart() {
        if (binding != null) {
            adapter = MonthlyChartAdapter(this)
            binding!!.recyclerView.adapter = adapter
            // Removing observers before clearing the holder keeps the old LiveData from still
            // calling into this fragment.
            viewModel!!.monthlySleepData.removeObservers(viewLifecycleOwner)
            viewModel!!.monthlySleepData = null
            viewModel!!.load(null)
            if (!viewModel!!.monthlySleepData.hasObservers()) {
                viewModel!!.monthlySleepData.observe(viewLifecycleOwner, SleepHistoryObserver(this, 0))
            }
        }
    }

    /**
     * All three ad formats are switched off for this page.
     */
    override fun isNativeEnabled(): Boolean = false
    override fun isBannerEnabled(): Boolean = false
    override fun isInterstitialEnabled(): Boolean = false

    override fun onMenuClosed(menu: Menu) {}
}
