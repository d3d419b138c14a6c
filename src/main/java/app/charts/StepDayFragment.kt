/*
 * Shows step data in a vertical list for the day chart page, with all three ad kinds turned off.
 * onCreateView takes the ChartsViewModel from the parent StepMainFragment, or else from a
 * ViewModelProvider scoped to that parent, and onViewCreated then builds the list and its
 * StepPeriodAdapter. onStart hooks a DayDataObserver to the view model's yearlyObserver only when
 * nothing observes it yet. refreshData swaps in a new adapter and a freshly loaded source.
 * onDestroyView detaches the adapter and drops its references before the binding is released.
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

class StepDayFragment : AdFragment() {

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
     * Does nothing without a view, since binding is only set between onCreateView and
     * onDestroyView and viewLifecycleOwner is needed below.
     */
    fun refreshData() {
        if (binding != null) {
            adapter = StepPeriodAdapter(this)
            binding!!.recyclerView.adapter = adapter
            // drop the old data source and observe a freshly loaded one
            viewModel!!.yearlyObserver!!.removeObservers(viewLifecycleOwner)
            // Nulling the field before load(null) means the next line only sees what load assigns;
            // the !! there throws if load leaves yearlyObserver null.
            viewModel!!.yearlyObserver =
                null
            viewModel!!.load(null)
            if (!viewModel!!.yearlyObserver!!.hasObservers()) {
                viewModel!!.yearlyObserver!!
                    .observe(
                        viewLifecycleOwner,
                        DayDataObserver(
                            this,
                            0
                        )
                    )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent must be a StepMainFragment: a null parent fails on the !! and any other
        // parent type fails the cast.
        viewModel = (this.parentFragment as StepMainFragment?)!!.chartsViewModel
        if (viewModel == null) {
            // Scoping the provider to the parent lets each child of that parent share one
            // ChartsViewModel instance.
            val vmp = ViewModelProvider(this.parentFragment!!)
            viewModel = vmp[ChartsViewModel::class.java]
        }

        binding = FragmentChartBinding.inflateYearly(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The RecyclerView lets go of the adapter first, then the adapter's links to this fragment
        // and its data are cleared so nothing outlives the view.
        if (adapter != null) {
            binding!!.recyclerView.adapter = null
            adapter!!.fragmentRef?.clear()
            adapter!!.fragmentRef = null
            adapter!!.parameters = null
            adapter!!.calendar = null
            adapter = null
        }
        super.onDestroyView()
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // The hasObservers check keeps a second DayDataObserver from being added each time the
        // fragment starts again.
        if (!viewModel!!.yearlyObserver!!.hasObservers()) {
            viewModel!!.yearlyObserver!!
                .observe(
                    viewLifecycleOwner,
                    DayDataObserver(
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
        binding!!.recyclerView.setItemViewCacheSize(10)
        binding!!.recyclerView.setHasFixedSize(true)
        adapter = StepPeriodAdapter(this)
        // PREVENT_WHEN_EMPTY holds back the saved scroll position until the adapter has items, so
        // a restore before the data arrives is not lost.
        adapter!!.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding!!.recyclerView.adapter = adapter
    }
}
