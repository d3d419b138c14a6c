package app.pulse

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
import hu.selronia.haylou.hello.ui.pulse.PulseMainFragment
import android.text.format.DateFormat
import app.device.AppContext
import hu.selronia.tibowa.uimanager.ScheduleUtils
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * Day-anchored list of pulse records, fed by the parent fragment's MonthlyChartsViewModel. Ads are
 * off for this screen.
 */
class PulseListFragment : AdFragment() {
    var binding: FragmentChartBinding? = null
    @JvmField var adapter: PulseAdapter? = null
    @JvmField var items: ArrayList<Any>? = null
    @JvmField var viewModel: MonthlyChartsViewModel? = null

    /** Called when the fragment's view is being created. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Get the ViewModel from the parent fragment
        viewModel = (parentFragment as PulseMainFragment).viewModel
        // Falls back to a MonthlyChartsViewModel scoped to the parent fragment when the parent
        // holds none. The parent must be a PulseMainFragment or the cast above throws.
        if (viewModel == null) {
            viewModel = ViewModelProvider(parentFragment!!)[MonthlyChartsViewModel::class.java]
        }
        // Initialize the items list
        items = ArrayList()
        binding = FragmentChartBinding.inflateWeekly(inflater, container)
        return binding?.root
    }

    /** Called when the fragment's view is being destroyed. */
    override fun onDestroyView() {
        // The adapter is only created in onViewCreated, so it is still null if the view is
        // destroyed before that.
        if (adapter != null) {
            // Release adapter resources
            binding!!.recyclerView.adapter = null
            val pulseAdapter = adapter!!
            val fragmentRef = pulseAdapter.fragmentRef
            if (fragmentRef != null) {
                // Clears the weak reference so the adapter can no longer reach this fragment once
                // the view is gone.
                fragmentRef.clear()
                pulseAdapter.fragmentRef = null
            }
            pulseAdapter.calendar = null
            adapter = null
        }
        items?.let {
            it.clear()
            items = null
        }
        // The binding stays reachable for the whole super.onDestroyView() call and is nulled only
        // afterwards.
        super.onDestroyView()
        binding = null
    }

    /** Called when the observed lifecycle reaches the started state. */
    override fun onStart(owner: LifecycleOwner) {
        // Observe the pulse records only once
        if (!viewModel!!.pulseRecordsSince.hasObservers()) {
            // The hasObservers check stops a repeated start from adding a second observer. The
            // observer is bound to viewLifecycleOwner, so it is removed with the view and the next
            // view can register again.
            // PulseListObserver kind 0 rebuilds the week list and the pager on every emission.
            viewModel!!.pulseRecordsSince.observe(viewLifecycleOwner, PulseListObserver(this, 0))
        }
    }

    /** Called immediately after onCreateView(). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)

        // Initialize the RecyclerView
        val binding = binding!!
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setPreserveFocusAfterLayout(true)
        binding.recyclerView.setItemViewCacheSize(10)
        // The RecyclerView's own size does not depend on adapter contents, so data changes skip
        // resizing it.
        binding.recyclerView.setHasFixedSize(true)

        // Initialize the adapter
        val pulseAdapter = PulseAdapter(ItemDiffCallback(2), 0)
        // A weak reference, so the adapter never keeps this fragment alive.
        val fragmentRef = WeakReference(this)
        pulseAdapter.fragmentRef = fragmentRef
        pulseAdapter.timeFormat = ScheduleUtils.getDateFormat(
            AppContext.getLocale(),
            DateFormat.is24HourFormat(fragmentRef.get()!!.context)
        )
        // Start of the current day
        val calendar = Calendar.getInstance()
        // The adapter holds this same Calendar object, so the truncation below also applies to the
        // adapter's calendar.
        pulseAdapter.calendar = calendar
        // Truncates to the start of today: 14:37:05.120 becomes 00:00:00.000 on the same date.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND))
        adapter = pulseAdapter
        // Scroll position is restored only once the adapter has items, not against an empty list.
        pulseAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Set the adapter to the RecyclerView
        binding.recyclerView.adapter = adapter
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
}
