/*
 * Shows a year of step data in a vertical list through a StepYearAdapter, with all ads turned off.
 * onCreateView takes the ChartsViewModel from the parent StepMainFragment, or from a provider
 * scoped to it. onStart hooks a YearDataObserver to the view model's dailyObserver, only when
 * nothing observes it. refreshData makes a new adapter, drops the old dailyObserver, reloads and
 * observes the new one. onDestroyView detaches the adapter and clears its fragment link and data
 * before the binding is released.
 */
package app.charts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentChartBinding
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.step.StepMainFragment

class StepYearFragment : AdFragment() {

    @JvmField var viewModel: ChartsViewModel? = null
    @JvmField var binding: FragmentChartBinding? = null
    /** The current pager's data, so the next list or a reload can stop it feeding the adapter. */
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

    var adapter: StepYearAdapter? = null

    /**
     * Runs only while a view exists, since it needs binding and viewLifecycleOwner.
     */
    fun refreshData() {
        if (binding != null) {
            adapter = StepYearAdapter(this)
            binding!!.recyclerView.adapter = adapter
            // drop the old data source and observe a freshly loaded one
            viewModel!!.dailyObserver!!.removeObservers(viewLifecycleOwner)
            // load(null) must assign a new dailyObserver, or the !! on the next line throws.
            viewModel!!.dailyObserver =
                null
            viewModel!!.load(null)
            if (!viewModel!!.dailyObserver!!.hasObservers()) {
                viewModel!!.dailyObserver!!
                    .observe(
                        viewLifecycleOwner,
                        YearDataObserver(
                            this,
                            0
                        )
                    )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null parent fails on the !!, and any parent type other than StepMainFragment fails the
        // cast.
        viewModel = (this.parentFragment as StepMainFragment?)!!.chartsViewModel
        if (viewModel == null) {
            // The provider is scoped to the parent, so every child of it shares one
            // ChartsViewModel.
            val vmp = ViewModelProvider(this.parentFragment!!)
            viewModel = vmp[ChartsViewModel::class.java]
        }
        // Throws a NullPointerException here if dailyObserver is still null, so the view model
        // must already hold it before the view is built.
        viewModel!!.dailyObserver!!

        binding = FragmentChartBinding.inflateDaily(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Unhooks the adapter from the RecyclerView and clears its fragment link and data before
        // the view is destroyed.
        if (adapter != null) {
            binding!!.recyclerView.adapter = null
            adapter!!.fragmentRef?.clear()
            adapter!!.fragmentRef = null
            adapter!!.data = null
            adapter = null
        }
        super.onDestroyView()
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // Adds a YearDataObserver only when none is attached, so restarts do not stack observers.
        if (!viewModel!!.dailyObserver!!.hasObservers()) {
            viewModel!!.dailyObserver!!
                .observe(
                    viewLifecycleOwner,
                    YearDataObserver(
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
        adapter = StepYearAdapter(this)
        // PREVENT_WHEN_EMPTY keeps the saved scroll position until the adapter has rows to restore
        // it onto.
        adapter!!.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding!!.recyclerView.adapter = adapter
    }

}
