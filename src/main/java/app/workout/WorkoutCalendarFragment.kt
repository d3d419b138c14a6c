/*
 * Child page of a WorkoutMainFragment that feeds paged workout rows into a RecyclerView.
 * onCreateView gets the shared WorkoutViewModel and inflates the monthly binding. onViewCreated
 * builds a WorkoutRowAdapter from the heart-rate settings and a start-of-day Calendar. Once the
 * view has started, each change of chartObserver builds a fresh pager and hands its PagingData to
 * the adapter through submitData. The previous pager's LiveData is unhooked first, so only one
 * source feeds the adapter at a time.
 */
package app.workout

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.ViewUtils2
import app.pulse.ItemDiffCallback
import app.ui.binding.FragmentChartBinding
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.workout.WorkoutMainFragment
import java.lang.ref.WeakReference
import java.util.Calendar

class WorkoutCalendarFragment : AdFragment() {
    var binding: FragmentChartBinding? = null
    var calendarAdapter: WorkoutRowAdapter? = null
    @JvmField var viewModel: WorkoutViewModel? = null
    /** The current pager's data, so the next change of the list can stop it feeding the adapter. */
    private var pagerData: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent's view model is used when present; the cast throws if the parent is not a
        // WorkoutMainFragment.
        viewModel = (parentFragment as WorkoutMainFragment).viewModel
        if (viewModel == null) {
            val ownerProducer = parentFragment!!
            val viewModelStore = ownerProducer.viewModelStore
            val defaultViewModelProviderFactory = ownerProducer.defaultViewModelProviderFactory
            val creationExtras = ownerProducer.defaultViewModelCreationExtras
            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras)
            val modelClass = WorkoutViewModel::class
            val qualifiedName = modelClass.qualifiedName
            if (qualifiedName == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
            // This uses the same default key as ViewModelProvider.get(Class), so it shares
            // whatever instance the parent's store already holds.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java) as WorkoutViewModel
        }
        // binding stays set until onDestroyView, and the !! uses in the other callbacks depend on
        // that.
        binding = FragmentChartBinding.inflateMonthly(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        calendarAdapter?.let {
            // The adapter is detached before its fragment reference and calendar are cleared. The
            // binding is used here because it is nulled only after super.onDestroyView().
            binding!!.recyclerView.adapter = null
            val fragmentRef = it.fragmentRef
            if (fragmentRef != null) {
                fragmentRef.clear()
                it.fragmentRef = null
            }
            it.calendar = null
        }

        calendarAdapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // Skips registration when chartObserver already has any observer, which keeps a restart of
        // the same view from stacking observers. Observers bound to viewLifecycleOwner leave with
        // the view, so a new view registers afresh.
        if (!viewModel?.chartObserver!!.hasObservers()) {
            // As on the sibling pages, each change of the list starts a new pager (kind 2 of
            // ChartFactoryFunction) whose pages go to the adapter on the view lifecycle, in place
            // of the previous pager's.
            viewModel?.chartObserver!!.observe(viewLifecycleOwner) { _: Any? ->
                pagerData?.removeObservers(viewLifecycleOwner)
                // PagingConfig(6) sets a page size of 6 and the pager starts with no initial key.
                // asLiveData collects the pager flow only while this LiveData has an active
                // observer.
                val pages = androidx.paging.Pager<Any, Any>(androidx.paging.PagingConfig(6), null, ChartFactoryFunction(this, 2) as () -> androidx.paging.PagingSource<Any, Any>).flow.asLiveData()
                pagerData = pages
                // submitData is bound to the view lifecycle; once calendarAdapter has been
                // released, the safe call drops the page data.
                pages.observe(viewLifecycleOwner) { data: androidx.paging.PagingData<Any> -> calendarAdapter?.submitData(viewLifecycleOwner.lifecycle, data) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        binding!!.recyclerView.setItemViewCacheSize(10)
        binding!!.recyclerView.setHasFixedSize(true)
        val rowAdapter = WorkoutRowAdapter(ItemDiffCallback(25), 1)
        rowAdapter.fragmentRef = WeakReference(this)
        // get() returns this fragment, stored on the line above; a null ad config fails at the !!
        // below.
        val dataSource = (rowAdapter.fragmentRef?.get() as WorkoutCalendarFragment).getAdConfig()
        (rowAdapter.fragmentRef?.get() as WorkoutCalendarFragment).getSharedPrefs()
        rowAdapter.args = ViewUtils2.readWorkoutHeartRateSettings(dataSource!!)
        // reference time: the start of the current day
        val calendar = Calendar.getInstance()
        // The adapter shares this Calendar object and so sees the truncation below: 09:12:44.501
        // becomes 00:00:00.000 on the same date.
        rowAdapter.calendar = calendar
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND))
        calendarAdapter = rowAdapter
        binding?.recyclerView?.adapter = calendarAdapter
        // PREVENT_WHEN_EMPTY holds back saved scroll state until paged data has given the adapter
        // items.
        calendarAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun isBannerEnabled(): Boolean = false

    override fun isNativeEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false
}
