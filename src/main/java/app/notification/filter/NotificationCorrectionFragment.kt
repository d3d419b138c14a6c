/*
 * Shows the correction settings for a notification group that is being edited inside a
 * NotificationEditFragment, and shares that parent's NotificationEditViewModel. onCreateView must
 * run first: it sets the lateinit viewModel and the data-bound layout. onViewCreated then styles
 * the regex label, builds the RecyclerView with an adapter backed by a SortedList, and wires the
 * switch. Changes to the view model's notification and clicks on the switch both call
 * updateCorrection(false), while updateCorrection(true) refills the list from the options.
 * onDestroy detaches listeners and references from the adapter and the attached holders.
 */
package app.notification.filter

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import app.pulse.ChipSortCallback
import app.ui.binding.CorrectionSettingsBinding
import com.google.android.material.divider.MaterialDividerItemDecoration
import adapters.IconSelectionAdapter
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.db.NotificationCorrectionEntity
import hu.selronia.tibowa.db.NotificationGroupEntity
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment
import java.lang.ref.WeakReference

class NotificationCorrectionFragment : AdFragment(), View.OnClickListener {

    /**
     * All three overrides return false, which turns off the banner, interstitial and native flags
     * that AdFragment exposes.
     */
    override fun isBannerEnabled(): Boolean = false
    override fun isInterstitialEnabled(): Boolean = false
    override fun isNativeEnabled(): Boolean = false

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     * updateCorrection also reads it back through the adapter's weak reference.
     */
    lateinit var viewModel: NotificationEditViewModel

    private lateinit var binding: CorrectionSettingsBinding

    @JvmField var recyclerView: RecyclerView? = null
    private var adapter: IconSelectionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // use the parent's view model, or obtain it from the parent's store when it has none yet
        viewModel = (parentFragment as NotificationEditFragment).viewModel
            ?: ViewModelProvider(parentFragment!!)[NotificationEditViewModel::class.java]

        // The attachToParent argument is false because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_edit_correction, container, false)
        // Without a lifecycle owner, the LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModelRef = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // release adapter and recyclerView references
        adapter?.let { adapter ->
            adapter.fragmentRef = null
            (adapter.sortedList as SortedList<*>).clear()
            adapter.sortedList = null
            adapter.clickListener = null
            this.adapter = null
        }

        recyclerView?.let { recyclerView ->
            val covertChildrenCount = recyclerView.childCount
            // Each holder is cast to NotificationItemHolder, and the !! calls assume its fields
            // are still set.
            for (i in 0 until covertChildrenCount) {
                val holder =
                    recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as NotificationItemHolder
                holder.itemView.setOnClickListener(null)
                holder.nameField!!.onFocusChangeListener = null
                holder.nameField!!.setOnEditorActionListener(null)
                holder.nameField = null
                holder.editButton!!.setOnClickListener(null)
                holder.editButton = null
                holder.deleteButton!!.setOnClickListener(null)
                holder.deleteButton = null
            }
            this.recyclerView = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(view, savedInstanceState)

        // The emitted value is ignored because updateCorrection reads notification.value itself.
        // Passing false keeps the list contents and refreshes only the flag.
        viewModel.notification.observe(viewLifecycleOwner) { notificationGroup: Any? ->
            updateCorrection(false)
        }

        binding.observedLiveData = viewModel.monitoring

        val regexHelper = getString(R.string.pref_notification_filter_regex_helper)
        // For example, the label "Pattern" (7 characters) with the helper "optional" gives
        // "Pattern (optional)" (18 characters). The span then covers positions 7 to 18, so only
        // the appended part gets the Caption style.
        val text = binding.correctionRegexBox.text.toString() + " (" + regexHelper + ')'
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            TextAppearanceSpan(
                context, com.google.android.material.R.style.TextAppearance_MaterialComponents_Caption
            ),
            binding.correctionRegexBox.text!!.length,
            text.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.correctionRegexBox.setText(spannableString)

        // Here this.view is the same view that was passed in, because onCreateView has already
        // returned it.
        recyclerView = this.view!!.findViewById(R.id.recyclerView_notification_correction)
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView!!.layoutManager = linearLayoutManager
        // Up to 14 off-screen item views are kept before the view pool recycles them.
        recyclerView!!.setItemViewCacheSize(14)
        val itemDecorator = MaterialDividerItemDecoration(
            recyclerView!!.context, linearLayoutManager.orientation
        )
        recyclerView!!.addItemDecoration(itemDecorator)

        adapter = IconSelectionAdapter(2)
        adapter!!.selectedPosition = RecyclerView.NO_POSITION
        // The list must exist before updateCorrection(true) casts and fills it. Ordering and
        // change callbacks are delegated to ChipSortCallback.
        adapter!!.sortedList = SortedList(NotificationCorrectionEntity::class.java, ChipSortCallback(adapter, 10) as SortedList.Callback<NotificationCorrectionEntity>)
        // The weak reference lets the adapter reach this fragment without keeping it alive.
        adapter!!.fragmentRef = WeakReference(this)
        recyclerView!!.adapter = adapter

        // A click on the switch goes through onClick to updateCorrection(false).
        binding.correctionSwitch!!.setOnClickListener(this)
    }

    // Pushes the correction flag to the binding; with refreshList the list is rebuilt from the
    // options plus an empty entry for the current notification group.
    @Suppress("UNCHECKED_CAST")
    fun updateCorrection(refreshList: Boolean) {
        // The cast throws if the LiveData holds null, so this method must only run once a group
        // has been posted.
        val notificationGroup = viewModel.notification.value as NotificationGroupEntity

        binding.correction = notificationGroup.isCorrection
        val adapter = this.adapter
        if (refreshList) {
            val sortedList = adapter!!.sortedList as SortedList<NotificationCorrectionEntity>
            // Batching merges the clear and the adds into one set of notifications, which is
            // delivered at endBatchedUpdates.
            sortedList.beginBatchedUpdates()
            sortedList.clear()
            val fragment = (adapter.fragmentRef as WeakReference<*>).get() as NotificationCorrectionFragment
            val options = fragment.viewModel.options.value
            // When the options are null or empty, the list ends up holding only the blank entry
            // below.
            if (options != null && !(options as List<*>).isEmpty()) {
                sortedList.addAll(options as Collection<NotificationCorrectionEntity>)
            }
            // A blank entry tied to the current group's id is added on every refresh; the sort
            // callback decides its position.
            sortedList.add(
                NotificationCorrectionEntity(
                    "",
                    "",
                    -1L,
                    (fragment.viewModel.notification.value as NotificationGroupEntity).id
                )
            )
            sortedList.endBatchedUpdates()
            // Because of this early return, the full redraw below runs only when refreshList is
            // false.
            return
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        // Only the switch id is handled; clicks from any other view that registers this listener
        // are ignored.
        when (view.id) {
            R.id.correctionSwitch -> updateCorrection(false)
        }
    }
}
