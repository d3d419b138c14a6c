/*
 * Screen for reordering, editing and saving a contacts list held in ContactsViewModel.
 * onCreateView binds the layout by hand and listens for the settings sheet's changed flag.
 * onViewCreated wires the search bar, menu, back handling, swipe helper, list adapter, result
 * launchers and FAB, then loads contacts, whose LiveData feeds the adapter. Saving renumbers the
 * list, registers a result receiver once and runs ContactsSaveTask on the database's secondary
 * executor behind a loading overlay. onDestroyView tears this down in a fixed order, ending with
 * the adapter and the binding.
 */
package hu.selronia.tibowa.ui.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.search.SearchBar
import app.compat.PermissionChecker
import LPTa.com3_2
import androidx.activity.result.contract.ActivityResultContracts
import app.call.adapter.ContactEditAdapter
import app.call.adapter.ContactEditViewHolder
import app.call.adapter.ContactPickerResultHandler
import app.call.adapter.ContactsEditActionTask
import app.call.adapter.ContactsEditClickListener
import app.call.adapter.ContactsListUpdateTask
import app.call.adapter.ContactsSaveTask
import app.call.adapter.ContactsSwipeCallback
import app.call.adapter.ContactsViewModel
import app.device.AppContext
import app.device.AuthResultReceiver
import dispatch.BackPressCallback
import app.ads2.ViewFinder
import layouts.IncludedLayoutBinding
import app.ui.widgets.MultiClickListener
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.db.ContactEntity
import hu.selronia.tibowa.db.DaoHolder
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.watch_face.BundleFactory
import hu.selronia.tibowa.uimanager.LifecycleViewCleaner
import hu.selronia.tibowa.uimanager.MultiDelegate
import hu.selronia.tibowa.uimanager.ScrollFabController
import hu.selronia.tibowa.uimanager.TransitionUtils
import hu.selronia.tibowa.uimanager.UiHelper
import java.lang.ref.WeakReference

/**
 * Acts as its own menu provider and search-text listener; the view-bound fields below are nulled
 * on view teardown so none of them keeps the old view hierarchy.
 */
class CallContactsEditFragment : AdFragment(), MenuProvider, SearchView.OnQueryTextListener {

    lateinit var viewModel: ContactsViewModel
    /**
     * Holds the views found in onCreateView; it is null before that and after onDestroyView, so
     * callbacks check it first.
     */
    @JvmField
    var binding: DaoHolder? = null
    /**
     * Both launchers are registered in onViewCreated and unregistered in onDestroyView.
     */
    @JvmField
    var resultLauncher: ActivityResultLauncher<*>? = null
    @JvmField
    var secondaryResultLauncher: ActivityResultLauncher<*>? = null
    @JvmField
    var adapter: ContactEditAdapter? = null
    var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Value returned by showLoadingOverlay when a save starts, handed back to hideLoadingOverlay
     * in onDestroyView.
     */
    var overlayStart: Long = 0
    @JvmField
    var searchView: SearchView? = null
    /**
     * Created and registered on the first save only; onStop and onDestroyView unregister and drop
     * it, so a later save registers a new one.
     */
    var receiver: AuthResultReceiver? = null

    /**
     * The FAB is hidden before the inherited back handling runs, so it does not show during the
     * exit.
     */
    override fun handleBack() {
        val binding = this.binding
        if (binding != null) {
            binding.fab.visibility = View.INVISIBLE
        }
        super.handleBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[ContactsViewModel::class.java]
        val view = inflater.inflate(R.layout.fragment_call_contacts_edit, container, false)

        // Bind the inflated layout; the first missing view aborts with its resource name.
        var missingId = R.id.ad_holder
        if (ViewFinder.findChildViewById(R.id.ad_holder, view) as ViewStub? != null) {
            missingId = R.id.appBarLayout
            if (ViewFinder.findChildViewById(R.id.appBarLayout, view) as AppBarLayout? != null) {
                missingId = R.id.call_contacts_coordinator
                val coordinator = ViewFinder.findChildViewById(R.id.call_contacts_coordinator, view) as CoordinatorLayout?
                if (coordinator != null) {
                    missingId = R.id.call_contacts_fab
                    val fab = ViewFinder.findChildViewById(R.id.call_contacts_fab, view) as ExtendedFloatingActionButton?
                    if (fab != null) {
                        // The layout root must be a LinearLayoutCompat or this cast throws.
                        val root = view as LinearLayoutCompat
                        missingId = R.id.tabLayout
                        if (ViewFinder.findChildViewById(R.id.tabLayout, view) as ViewStub? != null) {
                            missingId = R.id.pagerHeader
                            val included = ViewFinder.findChildViewById(R.id.pagerHeader, view)
                            if (included != null) {
                                // The header is bound only to check it; the result is not kept.
                                IncludedLayoutBinding.bind(included)
                                missingId = R.id.recyclerView
                                val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                                    if (toolbar != null) {
                                        missingId = R.id.call_contacts_search_bar
                                        val searchBar = ViewFinder.findChildViewById(R.id.call_contacts_search_bar, view) as SearchBar?
                                        if (searchBar != null) {
                                            binding = DaoHolder(root, coordinator, fab, root, recyclerView, toolbar, searchBar)

                                            ViewCompat.setOnApplyWindowInsetsListener(
                                                binding!!.getRoot(),
                                                MultiDelegate(8)
                                            )

                                            // The cleaner is added to the fragment's lifecycle,
                                            // not the view's, with the root view it is given.
                                            lifecycle.addObserver(LifecycleViewCleaner(lifecycle, binding!!.getRoot(), 0))

                                            // Same key the settings sheet writes on dismiss; it
                                            // reads false until the sheet has written it.
                                            val valuesChanged = NavHostFragment.findNavController(this)
                                                .currentBackStackEntry!!.savedStateHandle
                                                .getLiveData("call_contacts_edit_setting_values_changed", false)
                                            valuesChanged.observe(
                                                viewLifecycleOwner,
                                                Observer { changed ->
                                                    if (changed) {
                                                        // Resetting to false keeps the same true from being
                                                        // delivered again when a new view observes this
                                                        // LiveData.
                                                        valuesChanged.value = false
                                                    }
                                                })

                                            return binding!!.getRoot()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Listeners and references pointing back at this fragment are cleared first.
     * cleanupRecyclerView runs after super but before binding is nulled, because it needs the
     * binding to reach the list.
     */
    override fun onDestroyView() {
        TransitionUtils.hideLoadingOverlay(this, overlayStart)

        cleanupReceiver()

        cleanupSearch()

        cleanupLaunchers()

        cleanupFab()

        cleanupItemTouchHelper()

        super.onDestroyView()

        cleanupRecyclerView()

        binding = null
    }

    /**
     * context!! requires the fragment to still be attached. Clearing the receiver's weak reference
     * cuts its link back here, and nulling receiver makes a second call do nothing, since onStop
     * and onDestroyView both call this.
     */
    private fun cleanupReceiver() {
        if (receiver != null) {
            context!!.unregisterReceiver(receiver)
            val currentReceiver = receiver!!
            val target = currentReceiver.fragmentRef
            if (target != null && target.get() != null) {
                target.clear()
                currentReceiver.fragmentRef = null
            }
            receiver = null
        }
    }

    private fun cleanupSearch() {
        searchView?.let {
            it.setOnQueryTextListener(null)
            it.setOnSearchClickListener(null)
            it.setOnCloseListener(null)
            searchView = null
        }
    }

    /**
     * Launchers are unregistered but not nulled; onViewCreated replaces them when a new view is
     * created.
     */
    private fun cleanupLaunchers() {
        resultLauncher?.unregister()
        secondaryResultLauncher?.unregister()
    }

    private fun cleanupFab() {
        if (binding != null) {
            binding!!.fab.setOnClickListener(null)
        }
    }

    private fun cleanupItemTouchHelper() {
        itemTouchHelper?.let {
            it.attachToRecyclerView(null)
            itemTouchHelper = null
        }
    }

    /**
     * Runs only while an adapter exists: visible holders drop their bindings and the adapter is
     * detached before its weak reference to this fragment is cleared.
     */
    private fun cleanupRecyclerView() {
        adapter?.let {
            binding?.let { currentBinding ->
                // Remove all scroll listeners
                currentBinding.recyclerView.clearOnScrollListeners()
                // Explicitly unbind all visible ViewHolders
                val recyclerView = currentBinding.recyclerView
                val childCount = recyclerView.childCount
                // Every child holder is expected to be a ContactEditViewHolder; any other holder type
                // would fail this cast.
                for (i in 0 until childCount) {
                    val vh = recyclerView.getChildViewHolder(
                        recyclerView.getChildAt(i)
                    ) as ContactEditViewHolder
                    vh.binding = null
                }
                // Detach adapter from recycler view
                currentBinding.recyclerView.adapter = null
            }

            val fragmentRef = it.fragmentRef
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.clear()
                it.fragmentRef = null
            }
            adapter = null
        }
    }

    /**
     * Leaving the screen unregisters the save-result receiver, so a result broadcast after onStop
     * is not received here, and hides the soft keyboard; view!! requires the view to still exist.
     */
    override fun onStop(owner: LifecycleOwner) {
        cleanupReceiver()
        (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView(view, savedInstanceState, true, -1, true)

        binding!!.toolbar.setNavigationOnClickListener(ContactsEditClickListener(this, 0))

        // The SearchView is the action view of the search bar's app_bar_search item; the cast
        // fails if that item has a different action view.
        val searchView: SearchView = binding!!.searchBar.getMenu().findItem(R.id.app_bar_search).actionView as SearchView
        this.searchView = searchView
        searchView.setOnQueryTextListener(this)
        searchView.setOnSearchClickListener(ContactsEditClickListener(this, 1))
        searchView.setOnCloseListener(ContactPickerResultHandler(this, 0))
        // Styling the inner text field is best-effort: a missing field (the !! throws) or any
        // other exception is logged and setup continues.
        try {
            val autoComplete = searchView.findViewById<AutoCompleteTextView>(R.id.search_src_text)
            autoComplete!!.setTextAppearance(com.google.android.material.R.style.TextAppearance_Material3_BodyLarge)
        } catch (e: Exception) {
            AppContext.getInstance()
                .logError("SearchBar.searchText setTextAppearance()", e)
        }
        binding!!.searchBar.setOnClickListener(ContactsEditClickListener(this, 2))

        // Menu items show only while the view lifecycle is at least STARTED and are removed with
        // the view.
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(
            this,
            getViewLifecycleOwner(),
            Lifecycle.State.STARTED
        )

        // Registered with the view lifecycle owner, so the dispatcher drops it when the view is
        // destroyed.
        val onBackPressedCallback: OnBackPressedCallback = BackPressCallback(9, this, false)
        requireActivity().onBackPressedDispatcher.addCallback(
            getViewLifecycleOwner(),
            onBackPressedCallback
        )

        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            activity,
            androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
            false
        )
        binding!!.recyclerView.setLayoutManager(layoutManager)
        binding!!.recyclerView.setPreserveFocusAfterLayout(true)
        // Keeps up to 20 off-screen rows bound before they are recycled; fixed size tells
        // RecyclerView that item changes never resize the list view itself.
        binding!!.recyclerView.setItemViewCacheSize(PARAM_ITEM_CACHE_SIZE)
        binding!!.recyclerView.setHasFixedSize(true)
        // Scroll events drive the FAB through ScrollFabController.
        binding!!.recyclerView.addOnScrollListener(ScrollFabController(binding!!.fab))

        val swipeCallback = ContactsSwipeCallback(this, 0)
        // Swipe gestures go to ContactsSwipeCallback; cleanupItemTouchHelper later detaches the
        // helper.
        itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper!!.attachToRecyclerView(binding!!.recyclerView)

        // Rows are matched by id, and a matched row is redrawn only when name, phone number or
        // order differ, so a change of order alone also counts as changed content.
        val diffCallback = object : DiffUtil.ItemCallback<ContactEntity>() {
            override fun areItemsTheSame(oldItem: ContactEntity, newItem: ContactEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ContactEntity, newItem: ContactEntity): Boolean {
                return oldItem.name == newItem.name && oldItem.phoneNumber == newItem.phoneNumber && oldItem.order == newItem.order
            }
        }

        val contactsAdapter = ContactEditAdapter(diffCallback)
        contactsAdapter.backupItems = null
        // The adapter reaches back here only through a weak reference, which cleanupRecyclerView
        // clears.
        contactsAdapter.fragmentRef = WeakReference(this)
        adapter = contactsAdapter
        // PREVENT_WHEN_EMPTY holds back restoring the scroll position until the list has items.
        contactsAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        binding!!.recyclerView.setAdapter(adapter)

        // Both launchers are registered during view setup, because registerForActivityResult has
        // to be called before the fragment is started.
        secondaryResultLauncher = registerForActivityResult(
            com3_2(5),
            ContactPickerResultHandler(this, 1) as ActivityResultCallback<Uri?>
        )
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ContactPickerResultHandler(this, 2) as ActivityResultCallback<Boolean>
        )

        binding!!.fab.setOnClickListener(MultiClickListener(this, 12))

        // Observe contacts.
        viewModel.contacts.observe(
            getViewLifecycleOwner(),
            Observer { data ->
                adapter?.submitList(data)
            })
        viewModel.load(null)
    }

    /**
     * A submitted query is handled the same way as a text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return onQueryTextChange(query)
    }

    /**
     * Acts only when the view, adapter and a non-empty list exist. It posts a fresh ArrayList copy
     * so the adapter receives a new list instance, because a resubmit of the same list is ignored,
     * then scrolls to the top. Returning false otherwise leaves the event to SearchView's default
     * handling.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (binding != null && adapter != null &&
            viewModel.contacts.value != null && !viewModel.contacts.value!!
                .isEmpty()
        ) {
            viewModel.contacts
                .setValue((ArrayList<ContactEntity>(viewModel.contacts.value!!)))
            binding?.recyclerView?.scrollToPosition(PARAM_SCROLL_TO_POSITION)
            return true
        }
        return false
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_app_bar_call_contacts_edit, menu)
    }

    /**
     * Every item is ignored, returning false, unless UiHelper.shouldAllowAction() allows it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (UiHelper.shouldAllowAction()) {
            when (menuItem.itemId) {
                android.R.id.home -> {
                    reloadContacts()
                    return true
                }
                R.id.app_bar_contacts_call_contacts_setting_action -> {
                    val navController = NavHostFragment.findNavController(this)
                    // Navigates only while this screen is the current destination, so a repeat tap
                    // after the sheet is already open does not navigate again.
                    if (navController.currentDestination!!.id == R.id.navigation_call_contacts) {
                        navController.navigate(
                            R.id.action_navigation_call_contacts_to_navigation_bottom_call_contacts_edit_setting,
                            BundleFactory.createBundle()
                        )
                    }
                    return true
                }
                R.id.app_bar_contacts_call_contacts_setting_save -> {

                    // The keyboard is closed before saving; activity!! and view!! require the
                    // fragment to be attached and to have a view.
                    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        view!!.windowToken,
                        0
                    )

                    // With no list loaded, the tap is consumed and nothing is saved.
                    if (viewModel.contacts.value == null) return true
                    // The guard stops repeated saves from registering the receiver twice, until
                    // onStop or onDestroyView drops it.
                    if (receiver == null) {
                        receiver = AuthResultReceiver(10)
                        receiver!!.fragmentRef = WeakReference(this)
                        PermissionChecker.registerReceiver(
                            context,
                            receiver,
                            IntentFilter("com.example.bandapp.action.SET_CONTACTS_RESULT"),
                            null,
                            4
                        )
                    }
                    // The returned start value is kept so onDestroyView can hide this overlay.
                    overlayStart = TransitionUtils.showLoadingOverlay(this, 0, 0)

                    val updatedList: List<ContactEntity> = viewModel.contacts.value!!

                    // Each entity's order is set in place to its current index, so a list of three
                    // is saved with orders 0, 1 and 2, whatever they were before.
                    for (i in updatedList.indices) {
                        updatedList[i].setOrder(i)
                    }

                    val database = AppContext.getInstance().getDatabase()
                    // The save runs on the database's secondary executor with the renumbered list.
                    database
                        .getDbHolder().secondary
                        .execute(
                            ContactsSaveTask(
                                this,
                                updatedList,
                                database
                            )
                        )

                    return true
                }
            }
        }
        return false
    }

    override fun onMenuClosed(menu: Menu) {
    }

    /**
     * Of the three ad slots, only the native one is enabled on this page.
     */
    override fun isNativeEnabled(): Boolean {
        return true
    }

    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    /**
     * Open means the SearchView exists and is expanded, not iconified.
     */
    fun isSearchViewOpen(): Boolean {
        return searchView != null && !searchView!!.isIconified
    }

    /**
     * Submitted to the same secondary executor that saves run on.
     */
    fun reloadContacts() {
        AppContext.getInstance().getDatabase()
            .getDbHolder().secondary
            .submit(ContactsEditActionTask(this, 1))
    }

    /** The watch took the saved contacts: the leave check runs again on what is stored now. */
    fun onAuthSuccess() {
        reloadContacts()
    }

    /**
     * Request 1 carries an edited row: a position stored as a serializable Int and a value string
     * split on the literal |@| marker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 1 && adapter != null) {
                val position =
                    data!!.getSerializableExtra("com.example.watchapp.extra.RESULT_BOTTOM_UNIQUE_ID") as Int
                // \Q and \E quote the marker so | is not read as regex alternation. Trailing empty
                // parts are dropped, so A|@|B gives two parts, but A|@| gives one and is ignored.
                val value =
                    data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE")!!
                        .split("\\Q|@|\\E".toRegex())
                        .dropLastWhile { it.isEmpty() }
                if (value.size == 2) {
                    val items: ArrayList<ContactEntity> =
                        ArrayList(viewModel.contacts.value!!)
                    // The new entity keeps the old id, lookup key and order and takes the two
                    // parts as its second and third fields; items[position] throws if position
                    // lies outside the current list.
                    val oldContactEntity = items[position]
                    items[position] = ContactEntity(
                        oldContactEntity.id,
                        value[0],
                        value[1],
                        oldContactEntity.lookupKey,
                        oldContactEntity.order
                    )
                    val root: View = binding!!.getRoot()
                    // The update is posted after the platform's short animation time instead of
                    // being applied at once.
                    root.postDelayed(
                        ContactsListUpdateTask(this, items, 1),
                        root.context.resources.getInteger(android.R.integer.config_shortAnimTime)
                            .toLong()
                    )
                    return
                }
            }
        } else if (requestCode == 103) {
            handleBack()
            return
        }
    }

    /**
     * Shows the contacts list on its first fill (the adapter's filter calls this while the list is
     * not visible) and hands it to the page's transition helper, as the other pages' lists join it.
     */
    fun revealList(list: RecyclerView) {
        list.visibility = View.VISIBLE
        attachRecyclerView(list)
    }

    companion object {
        /**
         * Off-screen row cache size set on the list in onViewCreated.
         */
        const val PARAM_ITEM_CACHE_SIZE: Int = 20
        /**
         * Position scrolled to after a search event: the top row.
         */
        const val PARAM_SCROLL_TO_POSITION: Int = 0
    }
}
