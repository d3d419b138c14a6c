package app.ui.settings2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.AppState
import app.device.WatchShortcutType
import app.ui.binding.RecyclerListBinding
import hu.selronia.haylou.hello.MiBandIntentService
import hu.selronia.tibowa.ui.AdFragment
import java.util.stream.Collectors

/**
 * Device settings page for ordering the shortcut menu items.
 */
class ShortcutMenuFragment : AdFragment() {

    /*
     * Variables
     *
     */

    @JvmField var viewModel: SettingsViewModel? = null
    @JvmField var binding: RecyclerListBinding? = null

    @JvmField var shortcutAdapter: MenuItemAdapter? = null

    @JvmField var secondaryAdapter: MenuItemAdapter? = null

    /*
     * Functions
     *
     */

    companion object {

        /**
         * Stores the selected shortcuts and sends them to the device.
         *
         * @param fragment the fragment holding the selected items
         */
        @JvmStatic
        fun saveShortcuts(fragment: ShortcutMenuFragment) {
            // Save the order, or an empty value if nothing is selected
            val list = fragment.viewModel!!.selectedItems.value as List<WatchShortcutType>?
            // Ids are joined by commas in list order, so ids 3, 1 and 7 are stored as "3,1,7". A
            // null or empty list stores an empty string so no earlier order is kept.
            if (list != null && list.isNotEmpty()) {
                fragment.adConfig!!.putString(
                    "pref_device_shortcut",
                    list.stream().map { it.id.toString() }
                        .collect(Collectors.joining(","))
                )
            } else {
                fragment.adConfig!!.putString("pref_device_shortcut", "")
            }

            // The intent carries no data, and the preference is written before it is sent.
            val setShortcut =
                Intent(fragment.context, MiBandIntentService::class.java).apply {
                    action = "com.example.watchapp.action.SET_SHORTCUT"
                }
            // Send intent to the service for set up data
            MiBandIntentService.enqueue(fragment.context, setShortcut)


        }

    }

    /*
     * Overridden Fragment
     *
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Use the view model scoped to the parent
        this.viewModel = ViewModelProvider(parentFragment!!)[SettingsViewModel::class.java]
        // Instantiate the binding
        this.binding = RecyclerListBinding.inflate(
            inflater,
            container,
            false
        )

        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = this.viewModel
        // Value is not bound by this layout
        AppState.instance.settings.deviceCapabilities
        checkNotNull(binding)

        return this.binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding the destroyed view.
        super.onDestroyView()
        //Reset the state
        this.binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)
        // Set up the lists
        binding!!.secondRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ShortcutMenuFragment.activity)
            setHasFixedSize(
                false
            )
            // Up to 12 off-screen item views are kept without rebinding.
            setItemViewCacheSize(12)
            // Items can be dragged up and down, no swipe
            val alt = ReorderCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )


            // Register
            ItemTouchHelper(alt).attachToRecyclerView(this)
        }


        // This list gets no touch helper, so its items cannot be reordered by drag.
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ShortcutMenuFragment.activity)
            setHasFixedSize(false)
            setItemViewCacheSize(12)
        }

        //Register listeners
        this.viewModel!!.selectedItems.observe(viewLifecycleOwner, ListObserver(this, 0))
        // Both observers are bound to the view lifecycle, so they stop on view destroy and are not
        // doubled when the view is recreated.
        this.viewModel!!.unselectedItems.observe(viewLifecycleOwner, ListObserver(this, 1))

    }

    override fun isBannerEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false

    override fun isNativeEnabled(): Boolean = false


}
