/*
 * Shows monthly blood oxygen charts as a RecyclerView list inside BloodOxygenMainFragment, and
 * shares that parent's BloodOxygenViewModel. onCreateView takes the view model and inflates the
 * monthly layout. onViewCreated adds the menu and a MonthlyChartAdapter, and onStart observes
 * monthlyTracker with a LiveDataObserver. The menu switches between CALENDAR and COMPACT layouts,
 * which are stored under pref_blood_oxygen_chart_monthly_type. After a switch, onPrepareMenu
 * updates the menu item and refreshChart rebuilds the adapter and tracker.
 */
package ui.bloodoxygen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pulse.MonthlyChartAdapter
import app.ui.binding.FragmentChartBinding
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenMainFragment
import java.lang.ref.Reference
import kotlin.reflect.KClass

class BloodOxygenMonthlyChartFragment : AdFragment(), MenuProvider {
    @JvmField
    var viewModel: BloodOxygenViewModel? = null
    @JvmField
    var binding: FragmentChartBinding? = null
    @JvmField
    var adapter: MonthlyChartAdapter? = null
    /** The current pager's data, so the next list or a chart type switch can stop it feeding the adapter. */
    @JvmField
    var pagerData: LiveData<*>? = null

    /**
     * Each layout item stores its name, asks the activity to prepare the menu again and rebuilds
     * the chart, then returns true. getActivity()!! throws if the fragment is no longer attached.
     * Any other id returns false so other menu providers can handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val itemId: Int = menuItem.getItemId()
        if (itemId == R.id.action_chart_monthly_calendar) {
            getSharedPrefs().edit().putString("pref_blood_oxygen_chart_monthly_type", "CALENDAR")
                .apply()
            getActivity()!!.invalidateOptionsMenu()
            refreshChart()
            return true
        }
        if (itemId == R.id.action_chart_monthly_compact) {
            getSharedPrefs().edit().putString("pref_blood_oxygen_chart_monthly_type", "COMPACT")
                .apply()
            getActivity()!!.invalidateOptionsMenu()
            refreshChart()
            return true
        }
        return false
    }

    /**
     * Swaps in a fresh adapter, removes this view's observers from the old monthlyTracker before
     * setting it to null, calls load(null), and then observes whatever monthlyTracker holds. That
     * last step is skipped when the tracker already has any observer.
     */
    fun refreshChart() {
        if (this.binding != null) {
            val monthlyChartAdapter: MonthlyChartAdapter = MonthlyChartAdapter(this)
            this.adapter = monthlyChartAdapter
            binding!!.recyclerView.setAdapter(monthlyChartAdapter)
            viewModel!!.monthlyTracker.removeObservers(getViewLifecycleOwner())
            viewModel!!.monthlyTracker = null
            viewModel!!.load(null)
            if (!viewModel!!.monthlyTracker.hasObservers()) {
                viewModel!!.monthlyTracker.observe(getViewLifecycleOwner(),
                    LiveDataObserver(this, 0))
            }
        }
    }

    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    override fun isNativeEnabled(): Boolean {
        return false
    }

    /**
     * The inflated menu must contain action_chart_monthly, because onPrepareMenu calls setIcon
     * directly on the item that findItem returns.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_app_bar_pulse_monthly, menu)
    }

    /**
     * Requires a BloodOxygenMainFragment parent. If that parent has no view model yet, one is
     * fetched from the parent's ViewModelStore under the default key, so every lookup through that
     * store gets the same instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ((getParentFragment() as BloodOxygenMainFragment?))!!.viewModel
        if (viewModel == null) {
            val parentFragment: Fragment = getParentFragment()!!
            val viewModelStore: ViewModelStore = parentFragment.viewModelStore
            val defaultViewModelProviderFactory: ViewModelProvider.Factory =
                parentFragment.defaultViewModelProviderFactory
            val extras = parentFragment.defaultViewModelCreationExtras
            val viewModelProvider =
                ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras)
            val orCreateKotlinClass: KClass<BloodOxygenViewModel> = BloodOxygenViewModel::class
            val qualifiedName: String? = orCreateKotlinClass.qualifiedName
            if (qualifiedName != null) {
                this.viewModel =
                    viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                        orCreateKotlinClass.java) as BloodOxygenViewModel
            } else {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
        }
        // monthlyTracker is not checked here; it is first dereferenced in onStart or refreshChart.
        val newBinding = FragmentChartBinding.inflateMonthly(inflater, container)
        binding = newBinding
        return newBinding.root
    }

    /**
     * Detaches the adapter, clears its ownerRef, and drops its monthlyType and calendar before
     * releasing it. binding is set to null only after super.onDestroyView.
     */
    override fun onDestroyView() {
        if (this.adapter != null) {
            binding!!.recyclerView.setAdapter(null)
            val monthlyChartAdapter: MonthlyChartAdapter = this.adapter!!
            val ownerRef: Reference<*>? = monthlyChartAdapter.ownerRef
            if (ownerRef != null) {
                ownerRef.clear()
                monthlyChartAdapter.ownerRef = null
            }
            monthlyChartAdapter.monthlyType = null
            monthlyChartAdapter.calendar = null
            this.adapter = null
        }
        super.onDestroyView()
        binding = null
    }

    override fun onMenuClosed(menu: Menu) {}
    /**
     * Uses CALENDAR when nothing is saved. For example, a stored COMPACT gives the item the
     * compact icon and title, and any other string leaves the item as it was inflated.
     */
    override fun onPrepareMenu(menu: Menu) {
        val string: String? = getSharedPrefs().getString("pref_blood_oxygen_chart_monthly_type", "CALENDAR")
        val findItem = menu.findItem(R.id.action_chart_monthly)
        if (string != null) {
            when (string) {
                "COMPACT" -> {
                    findItem.setIcon(R.drawable.ic_action_chart_monthly_compact)
                    findItem.setTitle(getString(R.string.action_chart_monthly_compact))
                }
                "CALENDAR" -> {
                    findItem.setIcon(R.drawable.ic_action_chart_monthly_calendar)
                    findItem.setTitle(getString(R.string.action_chart_monthly_calendar))
                }
            }
        }
    }

    /**
     * Observes only when monthlyTracker has no observer at all, so it is not fed twice. The
     * observer is bound to the view lifecycle.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (!viewModel!!.monthlyTracker.hasObservers()) {
            viewModel!!.monthlyTracker.observe(getViewLifecycleOwner(), LiveDataObserver(this, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)
        requireActivity().addMenuProvider(this,
            getViewLifecycleOwner(),
            Lifecycle.State.RESUMED)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
        binding!!.recyclerView.setLayoutManager(linearLayoutManager)
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        // Keeps up to 5 off-screen item views built before they go to the recycle pool.
        binding!!.recyclerView.setItemViewCacheSize(5)
        binding!!.recyclerView.setHasFixedSize(true)
        val monthlyChartAdapter: MonthlyChartAdapter = MonthlyChartAdapter(this)
        // A saved scroll position is restored only once the adapter has items, so it survives
        // until the monthly data arrives.
        monthlyChartAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        this.adapter = monthlyChartAdapter
        binding!!.recyclerView.setAdapter(monthlyChartAdapter)
    }
}
