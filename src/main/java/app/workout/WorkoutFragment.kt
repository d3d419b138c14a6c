/*
 * Child page of a WorkoutMainFragment that lists workout entries through a WorkoutAdapter.
 * onCreateView gets the shared WorkoutViewModel and inflates the daily binding, and onViewCreated
 * wires the RecyclerView to a new adapter. onStart hooks a DayClickListener to the view model's
 * entityObserver for the view's lifetime. onDestroyView detaches the adapter and clears its
 * fragment reference and cachedItems before the binding is dropped.
 */
package app.workout

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentChartBinding
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.workout.WorkoutMainFragment

class WorkoutFragment : AdFragment() {
    @JvmField
    var binding: FragmentChartBinding? = null
    @JvmField
    var adapter: WorkoutAdapter? = null
    @JvmField
    var viewModel: WorkoutViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the parent is not a WorkoutMainFragment; a null view model there
        // falls through to the store lookup below.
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
            // This uses the default key of ViewModelProvider.get(Class), so it returns the
            // instance already kept in the parent's store, if there is one.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java) as WorkoutViewModel
        }
        binding = FragmentChartBinding.inflateDaily(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        adapter?.also {
            // The adapter is detached from the RecyclerView before its links are cleared, and
            // while binding is still set.
            binding!!.recyclerView.adapter = null
            val fragmentRef = it.fragmentRef
            if (fragmentRef != null) {
                fragmentRef.clear()
                it.fragmentRef = null
            }
            it.cachedItems = null
        }

        adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // viewModel is non-null here because onCreateView either took it from the parent or
        // fetched it. Registering only when entityObserver has no observer avoids a duplicate on
        // restart.
        if (!viewModel!!.entityObserver.hasObservers()) {
            viewModel!!.entityObserver.observe(viewLifecycleOwner, DayClickListener(this, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        binding!!.recyclerView.setItemViewCacheSize(10)
        binding!!.recyclerView.setHasFixedSize(true)
        // The adapter holds the fragment itself; onDestroyView later clears its fragmentRef and
        // cachedItems.
        adapter = WorkoutAdapter(this)
        binding!!.recyclerView.adapter = adapter
        // Saved scroll position is restored only once the adapter has items.
        adapter!!.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun isBannerEnabled(): Boolean = false

    override fun isNativeEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false
}
