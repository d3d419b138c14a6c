/*
 * Lists weekly sleep history from SleepViewModel in a RecyclerView. onCreateView takes the view
 * model from the parent SleepMainFragment, falling back to the parent's ViewModelStore, and
 * inflates the binding. onViewCreated then attaches a SleepHistoryAdapter that holds this fragment
 * weakly, plus a calendar set to the start of today. onStart observes weeklySleepData, and
 * onDestroyView releases the adapter, list and binding.
 */
package sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sleep.SleepHistoryAdapter
import app.sleep.SleepViewModel
import app.sleep.WeeklySleepObserver
import app.ui.binding.FragmentChartBinding
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.haylou.hello.ui.sleep.SleepMainFragment
import chart.PlaceholderData
import app.pulse.ItemDiffCallback
import java.lang.ref.WeakReference
import java.util.Calendar

class WeeklySleepFragment : AdFragment() {
  
  @JvmField var binding: FragmentChartBinding? = null
  @JvmField var items: ArrayList<Any?>? = null
  @JvmField var adapter: SleepHistoryAdapter? = null
  lateinit var viewModel: SleepViewModel

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Any parent other than SleepMainFragment makes the cast throw; a null viewModel there falls
    // back to the shared instance.
    viewModel = (parentFragment as SleepMainFragment).viewModel ?: viewModelByParent()
    binding = FragmentChartBinding.inflateWeekly(inflater, container).also { items = arrayListOf() }
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.setupViewWithoutTransition(view, savedInstanceState)
    val layoutManager = LinearLayoutManager(context)

    binding!!.recyclerView.apply {
      setLayoutManager(layoutManager)
      setPreserveFocusAfterLayout(true)
      setItemViewCacheSize(10)
      setHasFixedSize(true)
    }

    adapter = SleepHistoryAdapter(ItemDiffCallback(8), 0).apply {
      // Held weakly so the adapter does not keep a destroyed fragment alive; onDestroyView clears
      // it.
      fragmentRef = WeakReference(this@WeeklySleepFragment)
      (fragmentRef!!.get() as WeeklySleepFragment).getAdConfig()
      (fragmentRef!!.get() as WeeklySleepFragment).getSharedPrefs()
      parameter = PlaceholderData()
      // Start of the current day
      calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
        set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
        set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
      }
      // Saved scroll state is restored only once the adapter holds items, not onto an empty list.
      stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    binding!!.recyclerView.setAdapter(adapter)
  }

  // Creates the view model in the parent fragment's scope when the parent has none yet
  private fun viewModelByParent(): SleepViewModel {
    val parent = parentFragment!!
    val viewModelStore = parent.viewModelStore
    val factory = parent.defaultViewModelProviderFactory
    val extras = parent.defaultViewModelCreationExtras
    val modelClass = SleepViewModel::class
    // qualifiedName is null for local and anonymous classes; the key follows ViewModelProvider's
    // default key format, so class-only lookups find this instance.
    val qualifiedName = requireNotNull(modelClass.qualifiedName) { "Local and anonymous classes can not be ViewModels" }
    return ViewModelProvider(viewModelStore, factory, extras)
      .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java)
  }

  override fun onStart(owner: LifecycleOwner) {
    // Any existing observer, from here or elsewhere, skips registration, so repeated onStart calls
    // never stack observers.
    if (viewModel.weeklySleepData.hasObservers()) {
      return
    }
    // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
    viewModel.weeklySleepData.observe(viewLifecycleOwner, WeeklySleepObserver(this, 0))
  }

  override fun isBannerEnabled(): Boolean = false
  override fun isNativeEnabled(): Boolean = false
  override fun isInterstitialEnabled(): Boolean = false

  override fun onDestroyView() {
    val adapter = adapter
    if (adapter != null) {
      // Detach first so the RecyclerView drops the adapter before its references are cleared.
      binding!!.recyclerView.setAdapter(null)
      adapter.fragmentRef?.let { 
          it.clear()
          adapter.fragmentRef = null 
      }
      adapter.calendar = null
      this.adapter = null
    }
    items?.let {
      it.clear()
      items = null 
    }
    super.onDestroyView()
    // Cleared after super so the view tree is not retained past destruction.
    binding = null
  }
}
