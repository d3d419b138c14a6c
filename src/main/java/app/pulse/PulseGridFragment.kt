package app.pulse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.Pager
import androidx.paging.PagingConfig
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
 * Weekly pulse records shown through a PulseAdapter, fed by the parent fragment's
 * MonthlyChartsViewModel. Ads are off for this screen.
 */
class PulseGridFragment : AdFragment() {
    var binding: FragmentChartBinding? = null
    @JvmField var adapter: PulseAdapter? = null
    @JvmField var viewModel: MonthlyChartsViewModel? = null
    /** The current pager's data, so the next emission can stop it feeding the adapter. */
    private var pagerData: LiveData<*>? = null
    /** Called when the fragment's view is being created. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Get the ViewModel from the parent fragment
        viewModel = (parentFragment as PulseMainFragment).viewModel
        // Falls back to a MonthlyChartsViewModel scoped to the parent fragment. The parent must be
        // a PulseMainFragment or the cast above throws.
        if (viewModel == null) {
            viewModel = ViewModelProvider(parentFragment!!)[MonthlyChartsViewModel::class.java]
        }
        binding = FragmentChartBinding.inflateYearly(inflater, container)
        return binding?.root
    }

    /** Called when the fragment's view is being destroyed. */
    override fun onDestroyView() {
        // Null when the view is destroyed before onViewCreated created the adapter.
        if (adapter != null) {
            // Release adapter resources
            binding!!.recyclerView.adapter = null
            val pulseAdapter = adapter!!
            val fragmentRef = pulseAdapter.fragmentRef
            if (fragmentRef != null) {
                // Drops the adapter's path back to this fragment.
                fragmentRef.clear()
                pulseAdapter.fragmentRef = null
            }
            pulseAdapter.calendar = null
            adapter = null
        }
        // The binding stays usable during super.onDestroyView() and is cleared afterwards.
        super.onDestroyView()
        binding = null
    }

    /** Called when the observed lifecycle reaches the started state. */
    override fun onStart(owner: LifecycleOwner) {
        // Observe changes to the weekly pulse records
        if (!viewModel!!.pulseRecordsWeekly.hasObservers()) {
            // Registered only once per view: the check avoids duplicate observers on repeated
            // starts, and viewLifecycleOwner removes the observer with the view.
            viewModel!!.pulseRecordsWeekly.observe(viewLifecycleOwner) { records ->
                if (adapter != null) {
                    // A new pager per emission: PagingLoader kind 3 pages the rows out of the
                    // records just emitted, so every row is rebound on each emission. The previous
                    // pager is no longer observed.
                    val pulseAdapter = adapter!!
                    pagerData?.removeObservers(viewLifecycleOwner)
                    val pages = Pager(PagingConfig(6), null) { PagingLoader(pulseAdapter, 3) }.flow.asLiveData()
                    pagerData = pages
                    pages.observe(viewLifecycleOwner) { data -> pulseAdapter.submitData(viewLifecycleOwner.lifecycle, data) }
                }
            }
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
        binding.recyclerView.setHasFixedSize(true)

        // Initialize the adapter
        val pulseAdapter = PulseAdapter(ItemDiffCallback(3), 1)
        val fragmentRef = WeakReference(this)
        pulseAdapter.fragmentRef = fragmentRef
        pulseAdapter.timeFormat = ScheduleUtils.getDateFormat(
            AppContext.getLocale(),
            DateFormat.is24HourFormat(fragmentRef.get()!!.context)
        )
        // Start of the current day
        val calendar = Calendar.getInstance()
        pulseAdapter.calendar = calendar
        // Same object the adapter holds. This moves it to midnight: 09:15:42.300 becomes
        // 00:00:00.000.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND))
        adapter = pulseAdapter

        // Saved scroll state waits until the adapter has items.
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
