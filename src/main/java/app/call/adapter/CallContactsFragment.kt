/*
 * Shows a vertical list page inside a parent CallMainFragment, shares the parent's
 * SettingsActivity view model, and ties the list's scrolling to the parent's floating action
 * button. onCreateView must run first: it finds the view model and inflates the layout into the
 * binding. onViewCreated then sets up the RecyclerView and attaches a MainCallAdapter that holds
 * only a weak reference back to this fragment. onDestroyView undoes these steps in reverse, so no
 * listener, holder binding or adapter keeps the view alive.
 */
package app.call.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentChartBinding
import app.callbacks2.CallbackAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.call.CallMainFragment
import hu.selronia.tibowa.uimanager.ScrollFabController
import net.pubnative.lite.sdk.views.ViewTaskRunnable
import ui.bloodoxygen.BloodOxygenDiffCallback
import java.lang.ref.WeakReference

/**
 * Contact list page of the call screen, hosted by [CallMainFragment].
 */
class CallContactsFragment : AdFragment() {

    /**
     * View model shared with the parent [CallMainFragment].
     */
    @JvmField var viewModel: SettingsActivity? = null
    /**
     * Set only between onCreateView and onDestroyView; the non-null assertions in onViewCreated
     * depend on that order.
     */
    @JvmField var binding: FragmentChartBinding? = null

    /**
     * Created in onViewCreated and reset to null in onDestroyView, so a new adapter is built each
     * time the view is recreated.
     */
    var adapter: MainCallAdapter? = null

    /**
     * Posts a delayed task once the long animation time has passed.
     */
    override fun onStart(owner: LifecycleOwner) {
        // The delay equals the platform's long animation duration in milliseconds; view!! throws
        // if this runs while the fragment has no view.
        view!!.postDelayed(
            ViewTaskRunnable(this, 14),
            resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupView(view, savedInstanceState, false, -1, false)

        val layoutManager: RecyclerView.LayoutManager? = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.preserveFocusAfterLayout = true
        // Keeps up to 20 off-screen item views ready for reuse without binding them again; fixed
        // size lets adapter changes skip a relayout of the RecyclerView itself.
        binding!!.recyclerView.setItemViewCacheSize(20)
        binding!!.recyclerView.setHasFixedSize(true)
        // Throws ClassCastException unless the parent is a CallMainFragment whose fab is an
        // ExtendedFloatingActionButton.
        binding!!.recyclerView.addOnScrollListener(
            ScrollFabController(
                (parentFragment as CallMainFragment).binding!!.fab as ExtendedFloatingActionButton
            )
        )

        val diffCallback = BloodOxygenDiffCallback(8)
        adapter = MainCallAdapter(diffCallback)
        // A weak reference, so the adapter cannot keep this fragment from being collected.
        adapter!!.fragmentRef = WeakReference<CallContactsFragment?>(this)
        binding!!.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // Cleared before super so the ScrollFabController stops holding the parent's fab.
        binding?.recyclerView?.clearOnScrollListeners()

        super.onDestroyView()

        // Release the binding held by every view holder
        adapter?.let { adapter ->
            binding?.recyclerView?.let { recycler ->
                for (i in 0..<recycler.childCount) {
                    // Assumes every attached child uses a MainCallViewHolder; any other holder
                    // type throws ClassCastException.
                    val holder = recycler.getChildViewHolder(recycler.getChildAt(i)) as MainCallViewHolder
                    holder.binding = null
                }
                binding?.recyclerView!!.adapter = null
            }

            // Explicitly null out back-references
            adapter.fragmentRef?.let { ref ->
                ref.get()?.let {
                    // Runs only while the referent is still reachable; if it is already collected,
                    // the reference is left as is.
                    ref.clear()
                    adapter.fragmentRef = null
                }
            }
            this.adapter = null
        }
        // Nulled last because the loop above still needs the RecyclerView.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = (parentFragment as CallMainFragment).viewModel
        if (viewModel == null) {
            // The parent has no view model yet: obtain it from the parent's view model store
            val parent = parentFragment!!
            val viewModelStore = parent.viewModelStore
            val factory = parent.defaultViewModelProviderFactory
            val provider = ViewModelProvider(
                viewModelStore,
                factory,
                parent.defaultViewModelCreationExtras
            )
            val modelClass = SettingsActivity::class
            val qualifiedName = modelClass.qualifiedName
            if (qualifiedName == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
            // This key matches the default key ViewModelProvider builds for a class, so the call
            // returns the same instance as the parent's default provider lookup.
            viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                modelClass.java
            ) as SettingsActivity
        }

        val rootView =
            inflater.inflate(R.layout.fragment_call_contacts, container, false)
        if (rootView != null) {
            // The inflated root is the RecyclerView itself, so it is passed as both arguments.
            binding = FragmentChartBinding(rootView as RecyclerView, rootView)
            return rootView
        } else {
            CallbackAdapter.throwNullPointer("rootView")
            return null
        }
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    override fun isNativeEnabled(): Boolean {
        return false
    }

    override fun isBannerEnabled(): Boolean {
        return false
    }
}
