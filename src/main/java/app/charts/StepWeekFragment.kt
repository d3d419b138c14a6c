/*
 * Shows weekly step data in a vertical list backed by a StepPeriodAdapter, with banner,
 * interstitial and native ads all turned off. onCreateView gets the ChartsViewModel from the
 * parent StepMainFragment, or from a provider scoped to that parent, and creates a fresh items
 * list. onStart and refreshData attach a WeeklyChartsObserver to the view model's weeklyObserver,
 * only when it has no observer. refreshData first throws away the old adapter and source.
 * onDestroyView detaches the adapter, clears its references and empties the items list.
 */
package app.charts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentChartBinding
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.step.StepMainFragment

class StepWeekFragment : AdFragment() {
    @JvmField var viewModel: ChartsViewModel? = null
    @JvmField var binding: FragmentChartBinding? = null

    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    override fun isNativeEnabled(): Boolean {
        return false
    }

    var adapter: StepPeriodAdapter? = null

    /**
     * Exists only while a view does: it is created in onCreateView and cleared and nulled in
     * onDestroyView.
     */
    @JvmField var items: ArrayList<Any>? = null

    /**
     * Guarded by binding, so calls made before onCreateView or after onDestroyView do nothing.
     */
    fun refreshData() {
        if (binding != null) {
            adapter = StepPeriodAdapter(this)
            binding!!.recyclerView.adapter = adapter
            // drop the old data source and observe a freshly loaded one
            viewModel!!.weeklyObserver!!.removeObservers(viewLifecycleOwner)
            // Resetting the field lets load(null) install a new source; the !! below throws if it
            // stays null.
            viewModel!!.weeklyObserver =
                null
            viewModel!!.load(null)
            if (!viewModel!!.weeklyObserver!!.hasObservers()) {
                viewModel!!.weeklyObserver!!
                    .observe(
                        viewLifecycleOwner,
                        WeeklyChartsObserver(
                            this,
                            0
                        )
                    )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The non-null cast throws if there is no parent or the parent is not a StepMainFragment.
        viewModel = (this.parentFragment as StepMainFragment)!!.chartsViewModel
        if (viewModel == null) {
            // The provider is keyed to the parent, so sibling pages under that parent get the same
            // ChartsViewModel.
            viewModel = ViewModelProvider(this.parentFragment!!)[ChartsViewModel::class.java]
        }
        items = ArrayList()
        binding = FragmentChartBinding.inflateWeekly(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter is unhooked from the RecyclerView and its fragment link, parameters and
        // calendar are dropped before the view goes.
        if (adapter != null) {
            binding!!.recyclerView.adapter = null
            adapter!!.fragmentRef?.clear()
            adapter!!.fragmentRef = null
            adapter!!.parameters = null
            adapter!!.calendar = null
            adapter = null
        }
        if (items != null) {
            items!!.clear()
            items = null
        }
        super.onDestroyView()
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // The hasObservers check stops a new WeeklyChartsObserver from being added on every start.
        if (!viewModel!!.weeklyObserver!!.hasObservers()) {
            viewModel!!.weeklyObserver!!
                .observe(
                    viewLifecycleOwner,
                    WeeklyChartsObserver(
                        this,
                        0
                    )
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)
        val linearlayoutmanager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = linearlayoutmanager
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        // Caching ten off-screen rows means scrolling back a short way rebinds nothing.
        binding!!.recyclerView.setItemViewCacheSize(10)
        binding!!.recyclerView.setHasFixedSize(true)
        adapter = StepPeriodAdapter(this)
        // PREVENT_WHEN_EMPTY waits for the first items before restoring the scroll position.
        adapter!!.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding!!.recyclerView.adapter = adapter
    }
}
