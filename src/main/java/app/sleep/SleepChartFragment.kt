/*
 * Shows the yearly sleep history as a list. The view model is borrowed from the parent sleep
 * fragment and the binding is inflated in onCreateView. The list and its SleepHistoryAdapter are
 * set up in onViewCreated, and yearlySleepData is observed from onStart. onDestroyView undoes
 * this, so the binding and adapter are usable only between onCreateView and onDestroyView.
 */
package app.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chart.PlaceholderData
import androidx.lifecycle.ViewModelProvider
import app.pulse.ItemDiffCallback
import app.ui.binding.FragmentChartBinding
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.haylou.hello.ui.sleep.SleepMainFragment
import java.lang.ref.WeakReference
import java.util.Calendar

class SleepChartFragment : AdFragment() {
    @JvmField
    var viewModel: SleepViewModel? = null
    @JvmField
    var binding: FragmentChartBinding? = null
    @JvmField
    var adapter: SleepHistoryAdapter? = null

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
            // SleepViewModel already held in the parent's store rather than a second one.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java) as SleepViewModel
        }
        binding = FragmentChartBinding.inflateYearly(inflater, container)

        return binding!!.root
    }

    override fun onDestroyView() {
        adapter?.let {
            // Detaching first lets the list drop the adapter before its fragment reference and
            // calendar are cleared.
            binding!!.recyclerView.adapter = null
            it.fragmentRef?.clear()
            it.fragmentRef = null
            it.calendar = null
        }
        adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // The check keeps a repeated onStart from adding a second observer. Observing with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        if (!viewModel!!.yearlySleepData.hasObservers()) {
            viewModel!!.yearlySleepData.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.setupViewWithoutTransition(view, savedInstanceState)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        // Ten off-screen rows stay cached, and fixed size means adapter changes do not trigger a
        // resize of the list itself.
        binding!!.recyclerView.setItemViewCacheSize(10)
        binding!!.recyclerView.setHasFixedSize(true)

        adapter = SleepHistoryAdapter(ItemDiffCallback(9), 1).apply {
            val fragment = this@SleepChartFragment
            fragmentRef = WeakReference(fragment)
            (fragmentRef!!.get() as SleepChartFragment).getAdConfig()
            (fragmentRef!!.get() as SleepChartFragment).getSharedPrefs()
            parameter = PlaceholderData()
            // Start of the current day in local time: 14:37:05.123 becomes 00:00:00.000 on the
            // same date.
            calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
            }
        }
        // Scroll state is restored only once the adapter has items, since rows arrive later
        // through LiveData.
        adapter!!.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding!!.recyclerView.adapter = adapter
    }

    /**
     * All three ad formats are switched off for this page.
     */
    override fun isNativeEnabled(): Boolean = false
    override fun isBannerEnabled(): Boolean = false
    override fun isInterstitialEnabled(): Boolean = false
}
