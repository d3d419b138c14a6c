/*
 * Shows one day's hourly sleep data as a list backed by SleepDailyAdapter. It shares the parent's
 * SleepViewModel, inflates the daily chart binding and sets up the list in onViewCreated.
 * hourlySleepData is observed from onStart through a SleepPagingObserver. onDestroyView detaches
 * the adapter and clears its weak fragment reference before the binding is dropped.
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

class SleepSecondaryChartFragment : AdFragment() {
    @JvmField
    var viewModel: SleepViewModel? = null
    @JvmField
    var binding: FragmentChartBinding? = null
    @JvmField
    var adapter: SleepDailyAdapter? = null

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

        binding = FragmentChartBinding.inflateDaily(inflater, container)

        return binding!!.root
    }

    override fun onDestroyView() {
        adapter?.let {
            // Detaching first lets the list drop the adapter before its fragment reference is
            // cleared.
            binding!!.recyclerView.adapter = null
            it.fragmentRef?.clear()
            it.fragmentRef = null
        }
        adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // The check keeps a repeated onStart from adding a second observer. Observing with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        if (!viewModel!!.hourlySleepData.hasObservers()) {
            viewModel!!.hourlySleepData.observe(viewLifecycleOwner, SleepPagingObserver(this, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.setupViewWithoutTransition(view, savedInstanceState)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        // Ten off-screen rows stay cached, and fixed size means adapter changes do not trigger a
        // resize of the list.
        binding!!.recyclerView.setItemViewCacheSize(10)
        binding!!.recyclerView.setHasFixedSize(true)

        adapter = SleepDailyAdapter(ItemDiffCallback(6)).apply {
            val fragment = this@SleepSecondaryChartFragment
            // Through a WeakReference the adapter does not by itself keep the fragment alive, and
            // onDestroyView clears this reference.
            fragmentRef = WeakReference(fragment)
            (fragmentRef!!.get() as SleepSecondaryChartFragment).getAdConfig()
            (fragmentRef!!.get() as SleepSecondaryChartFragment).getSharedPrefs()
            adController = PlaceholderData()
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
