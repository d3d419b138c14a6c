/*
 * Shows blood oxygen data in a vertical RecyclerView driven by the weekly tracker of a view model
 * shared with the parent BloodOxygenMainFragment. onCreateView resolves that view model, creates
 * an empty pendingItems list and inflates the weekly layout. onViewCreated builds the adapter with
 * the stored normalize setting and a calendar set to today's midnight. onStart attaches one
 * observer to weeklyTracker. onDestroyView unhooks the adapter, empties and drops pendingItems,
 * then releases the binding, and the native, banner and interstitial switches all return false.
 */
package ui.bloodoxygen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.ViewUtils2
import app.ui.binding.FragmentChartBinding
import androidx.lifecycle.ViewModelProvider
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenMainFragment
import java.lang.ref.WeakReference
import java.util.Calendar

class BloodOxygenListFragment : AdFragment() {
    lateinit var viewModel: BloodOxygenViewModel;
    /**
     * Valid only between onCreateView and onDestroyView; each binding!! below depends on that.
     */
    var binding: FragmentChartBinding? = null
    @JvmField var adapter: BloodOxygenAdapter? = null
    @JvmField var pendingItems: ArrayList<Any>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws unless the parent is a BloodOxygenMainFragment.
        viewModel = (this.parentFragment as BloodOxygenMainFragment).viewModel ?: run {
            // No shared view model on the parent yet: obtain it from the parent's ViewModelStore.
            val parentFragment = parentFragment!!
            val viewModelStore = parentFragment.viewModelStore
            val defaultViewModelProviderFactory = parentFragment.defaultViewModelProviderFactory
            val creationExtras = parentFragment.defaultViewModelCreationExtras
            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras)
            val modelClass = BloodOxygenViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Using the default key for this class yields the instance held in the parent's
            // ViewModelStore, the same one the graph fragment resolves.
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java) as BloodOxygenViewModel
        }
        pendingItems = ArrayList()
        val binding = FragmentChartBinding.inflateWeekly(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        this.adapter?.also {
            // The RecyclerView lets go of the adapter before the adapter's references are cleared.
            binding!!.recyclerView.adapter = null
            // Clearing the weak reference and calendar leaves the adapter holding no reference to
            // this fragment.
            it.fragmentRef?.apply { clear(); it.fragmentRef = null }
            it.calendar = null
            adapter = null
        }

        // Emptied before being nulled so any holder of the same list also sees it empty.
        this.pendingItems?.run { clear(); pendingItems = null }
        super.onDestroyView()
        // Nulled after the adapter cleanup, which still needs binding!!.
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // Registers only when no observer is attached, so a repeated onStart adds no duplicate;
        // removal follows viewLifecycleOwner.
        if (!viewModel.weeklyTracker.hasObservers())
            viewModel.weeklyTracker.observe(viewLifecycleOwner, WeeklyChartObserver(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context).also {
            binding!!.recyclerView.layoutManager = it
        }
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        // Keeps up to 10 offscreen item views, and the fixed size lets content changes skip a
        // relayout of the RecyclerView itself.
        binding!!.recyclerView.setItemViewCacheSize(10)
        binding!!.recyclerView.setHasFixedSize(true)

        // Create the adapter.
        val fragment = WeakReference(this)
        // The list passes 0 to both the diff callback and the adapter, where the graph fragment
        // passes 1.
        val adapter = BloodOxygenAdapter(BloodOxygenDiffCallback(0), 0).also { it.fragmentRef = fragment }
        fragment.get()!!.adConfig
        adapter.detailParameter = ViewUtils2.readBloodOxygenNormalize(fragment.get()!!.sharedPrefs)
        adapter.calendar = Calendar.getInstance()
        // Moves the time to midnight in the default time zone, for example 08:15:42.900 becomes
        // 00:00:00.000 on the same day.
        adapter.calendar!!.apply {
            set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
            set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
            set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
        }
        this.adapter = adapter

        // Defer state restoration until the adapter has items.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding!!.recyclerView.adapter = adapter

    }

    override fun isNativeEnabled(): Boolean = false
    override fun isBannerEnabled(): Boolean = false
    override fun isInterstitialEnabled(): Boolean = false
}
