/*
 * Edits two text filters of a notification group, a "contains" list and a "not contains" list,
 * each held in a SortedList and shown in its own ChipGroup. Entries are added by typing and
 * pressing Done or the add button, or by inserting a picked contact's display name into the input
 * field. Clicking a chip removes its entry, and a Snackbar offers undo. After every change the
 * list is joined with newlines and written into the NotificationGroupEntity of the shared
 * NotificationEditViewModel, and reloadChips splits that text back into the lists. onCreateView
 * must run before onViewCreated, which looks up the views and sets the listeners that the other
 * methods dereference with !!.
 */
package app.notification.filter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SortedList

import app.device.StringDecoder
import app.pulse.ObserverDispatcher
import app.ui.binding.NotificationEditFilterBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.db.NotificationGroupEntity
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.tibowa.ui.IabActivityAbstract
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment

import java.text.Collator
import java.util.Arrays

class ContactFilterFragment : AdFragment(), View.OnClickListener, TextView.OnEditorActionListener {
    @JvmField var collator: Collator? = null
    @JvmField var containsChipGroup: ChipGroup? = null
    /**
     * Both lists are built when the fragment is constructed, each with a FilterChipCallback given
     * 0 or 1 to tell them apart. The order in which SortedList keeps items, set by that callback,
     * is the order buildFilterText joins them in.
     */
    @JvmField var containsItems: SortedList<String>? = SortedList(String::class.java, FilterChipCallback(this, 0))
    @JvmField var notContainsChipGroup: ChipGroup? = null
    @JvmField var notContainsItems: SortedList<String>? = SortedList(String::class.java, FilterChipCallback(this, 1))
    /**
     * The input fields and chip groups are null until onViewCreated looks them up, and null again
     * after onDestroy.
     */
    @JvmField var containsInput: AppCompatEditText? = null
    @JvmField var notContainsInput: AppCompatEditText? = null
    @JvmField var binding: NotificationEditFilterBinding? = null
    @JvmField var viewModel: NotificationEditViewModel? = null

    /**
     * Adds the contains input's text as a new entry, clears the field and rewrites
     * filterContainsText from the whole list. An empty field adds nothing, but the saved text is
     * still rewritten.
     */
    fun addContainsFilter() {
        // Unless pro, only a single entry is allowed
        if (!IabActivityAbstract.isPremium() && containsItems!!.size() >= 1) {
            // The message resource is looked up by name at run time. If the name is not found,
            // getIdentifier yields 0 and the Snackbar call throws, which the catch swallows, so
            // the one-entry limit still holds without a message.
            try {
                val identifier = resources.getIdentifier(
                    StringDecoder.decode(2, byteArrayOf()), "string",
                    requireContext().packageName
                )
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(requireView(), identifier, 0).show()
            } catch (ignore: Exception) {
            }
            // Returning here leaves the input text untouched, and it does so even when the field
            // is empty.
            return
        }
        val value = containsInput!!.text.toString()
        if (!value.isEmpty()) {
            containsItems!!.add(value)
            containsInput!!.text!!.clear()
        }
        (viewModel!!.notification.value as NotificationGroupEntity).filterContainsText =
            buildFilterText(true)
    }

    /**
     * Does the same as addContainsFilter for the not-contains input, list and
     * filterNotContainsText, with the same one-entry limit for non-premium users.
     */
    fun addNotContainsFilter() {
        // Unless pro, only a single entry is allowed
        if (!IabActivityAbstract.isPremium() && notContainsItems!!.size() >= 1) {
            try {
                val identifier = resources.getIdentifier(
                    StringDecoder.decode(2, byteArrayOf()), "string",
                    requireContext().packageName
                )
                Snackbar.make(requireView(), identifier, 0).show()
            } catch (ignore: Exception) {
            }
            return
        }
        val value = notContainsInput!!.text.toString()
        if (!value.isEmpty()) {
            notContainsItems!!.add(value)
            notContainsInput!!.text!!.clear()
        }
        (viewModel!!.notification.value as NotificationGroupEntity).filterNotContainsText =
            buildFilterText(false)
    }

    /**
     * Joins the non-empty entries of the chosen list with "\n" in list order, skipping nulls and
     * empty strings so no blank lines appear. For entries "a", "" and "b" the result is "a\nb",
     * and an empty list gives "".
     */
    fun buildFilterText(contains: Boolean): String {
        val items = if (contains) containsItems!! else notContainsItems!!
        val sb = StringBuilder()
        var first = true
        for (i in 0 until items.size()) {
            val text = items.get(i)
            if (text != null && !text.isEmpty()) {
                if (first) {
                    first = false
                } else {
                    sb.append("\n")
                }
                sb.append(text)
            }
        }
        return sb.toString()
    }

    /**
     * Rebuilds one list from the entity's saved text, replacing whatever the list held. A null or
     * empty text leaves the list empty.
     */
    fun reloadChips(contains: Boolean) {
        val notification = viewModel!!.notification.value as NotificationGroupEntity
        val items = if (contains) containsItems!! else notContainsItems!!
        val dbText = if (contains) notification.filterContainsText else notification.filterNotContainsText
        // Batching lets SortedList pass the clear and the adds to its callback as merged change
        // events at endBatchedUpdates, rather than one event per item.
        items.beginBatchedUpdates()
        items.clear()
        if (dbText != null && !dbText.isEmpty()) {
            // Trailing empty parts are dropped, as String.split does
            val parts = dbText.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size > 0) {
                items.addAll(Arrays.asList(*parts))
            }
        }
        items.endBatchedUpdates()
    }

    /**
     * Brings the screen in line with the entity. It sets the binding's enabled flag from isFilter
     * and reloads both lists from the saved text. It then enables each chip and shows its close
     * icon only when the group is both monitoring and filtering.
     */
    fun updateChipStates(contains: Boolean) {
        val notification = viewModel!!.notification.value as NotificationGroupEntity
        val isFilter = notification.isFilter
        binding!!.enabled = isFilter
        reloadChips(true)
        reloadChips(false)
        val containsGroup = containsChipGroup!!
        val containsEnabled = notification.isMonitoring && notification.isFilter
        var i = 0
        // Every child is cast to Chip, so each chip group must hold only chips.
        while (i < containsGroup.childCount) {
            (containsGroup.getChildAt(i) as Chip).isEnabled = containsEnabled
            (containsGroup.getChildAt(i) as Chip).isCloseIconVisible = containsEnabled
            ++i
        }
        val notContainsGroup = notContainsChipGroup!!
        val notContainsEnabled = notification.isMonitoring && notification.isFilter
        i = 0
        while (i < notContainsGroup.childCount) {
            (notContainsGroup.getChildAt(i) as Chip).isEnabled = notContainsEnabled
            (notContainsGroup.getChildAt(i) as Chip).isCloseIconVisible = notContainsEnabled
            ++i
        }
    }

    /**
     * All three ad kinds are turned off for this screen.
     */
    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun isInterstitialEnabled(): Boolean {
        return false
    }

    override fun isNativeEnabled(): Boolean {
        return false
    }

    /**
     * Handles the contact picker started from onClick: request code 2 fills the contains input and
     * 3 fills the not-contains input. A resultCode of 0 is Activity.RESULT_CANCELED, so any other
     * result is processed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != 0) {
            // name starts empty, so if the query returns no row, nothing is inserted.
            var name: String? = ""
            when (requestCode) {
                2 -> if (data != null && data.data != null) {
                    // Only the display_name column is read, and only from the first row.
                    val projection = arrayOf("display_name")
                    requireContext().contentResolver.query(
                        data.data!!,
                        projection, null, null, null
                    ).use { cursor ->
                        if (cursor != null && cursor.moveToFirst()) {
                            name = cursor.getString(cursor.getColumnIndex("display_name"))
                            cursor.close()
                        }
                        if (name != null && !name!!.isEmpty()) {
                            // The name replaces the current selection, or is inserted at the
                            // cursor when nothing is selected, so the user can edit it before
                            // adding it as an entry.
                            containsInput!!.editableText.replace(
                                containsInput!!.selectionStart,
                                containsInput!!.selectionEnd,
                                name
                            )
                        }
                        // Waits the platform's short animation time before running
                        // ShowKeyboardRunnable with 0, matching the contains branch. It is posted
                        // whether or not a name was found.
                        Handler()
                            .postDelayed(
                                ShowKeyboardRunnable(this, 0),
                                resources.getInteger(android.R.integer.config_shortAnimTime)
                                    .toLong()
                            )
                    }
                }

                3 -> if (data != null && data.data != null) {
                    val projection = arrayOf("display_name")
                    requireContext().contentResolver.query(
                        data.data!!,
                        projection, null, null, null
                    ).use { cursor ->
                        if (cursor != null && cursor.moveToFirst()) {
                            name = cursor.getString(cursor.getColumnIndex("display_name"))
                            cursor.close()
                        }
                        if (name != null && !name!!.isEmpty()) {
                            notContainsInput!!.editableText.replace(
                                notContainsInput!!.selectionStart,
                                notContainsInput!!.selectionEnd,
                                name
                            )
                        }
                        // Same delayed post as the contains branch, but with 1.
                        Handler()
                            .postDelayed(
                                ShowKeyboardRunnable(this, 1),
                                resources.getInteger(android.R.integer.config_shortAnimTime)
                                    .toLong()
                            )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Routes every click. The monitoring switch refreshes chip states, a chip removes its entry,
     * the pick buttons open a contact picker and the add buttons call the matching add method.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == R.id.monitoring_switch) {
            updateChipStates(true)
            return
        }
        if (viewId == R.id.contact_item_chip) {
            val view = view as Chip
            // The chip's tag tells which list it belongs to. Its index in the ChipGroup is used as
            // its index in the SortedList, which holds only while the chips stay in list order.
            if (view.tag == "CONTAINS") {
                val idx = containsChipGroup!!.indexOfChild(view)
                val oldText = containsItems!!.get(idx)
                // The entry is removed and the saved text rewritten at once; the Snackbar only
                // offers to undo.
                containsItems!!.removeItemAt(idx)
                val notification = viewModel!!.notification.value as NotificationGroupEntity
                notification.filterContainsText = buildFilterText(true)
                val snackbar = Snackbar.make(
                    requireView(),
                    R.string.message_snackbar_item_removed, 0
                )
                // Undo re-adds the captured text and rewrites the saved text on the entity
                // captured above. It therefore still targets that entity even if the view model's
                // value changes in the meantime.
                snackbar.setAction(R.string.action_snackbar_undo, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        snackbar.dismiss()
                        containsItems!!.add(oldText)
                        notification.filterContainsText = buildFilterText(true)
                    }
                }).show()
            } else if (view.tag == "NOT_CONTAINS") {
                val idx = notContainsChipGroup!!.indexOfChild(view)
                val oldText = notContainsItems!!.get(idx)
                notContainsItems!!.removeItemAt(idx)
                val notification = viewModel!!.notification.value as NotificationGroupEntity
                notification.filterNotContainsText = buildFilterText(false)
                val snackbar = Snackbar.make(
                    requireView(),
                    R.string.message_snackbar_item_removed, 0
                )
                snackbar.setAction(R.string.action_snackbar_undo, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        snackbar.dismiss()
                        notContainsItems!!.add(oldText)
                        notification.filterNotContainsText = buildFilterText(false)
                    }
                }).show()
            }
        } else if (viewId == R.id.pick_contains_button) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED. Without the contacts permission,
            // the click only requests it with code 4 and no picker opens.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    "android.permission.READ_CONTACTS"
                ) == 0
            ) {
                // Focus is cleared and the keyboard hidden before the picker opens.
                val focused = requireActivity().currentFocus
                if (focused != null) {
                    focused!!.clearFocus()
                }
                val inputToken = requireActivity().window.decorView.rootView.windowToken
                val inputMethodManager = requireContext().getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(inputToken, 0)
                val pickContact = Intent("android.intent.action.PICK")
                pickContact.setType("vnd.android.cursor.dir/contact")
                // If no app can handle the pick intent, the click does nothing.
                if (pickContact.resolveActivity(requireContext().packageManager) != null) {
                    startActivityForResult(pickContact, 2)
                }
            } else {
                requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 4)
            }
        } else if (viewId == R.id.add_contains_button) {
            addContainsFilter()
        } else if (viewId == R.id.pick_not_contains_button) {
            // Same flow as the contains picker, but started with request code 3 so that
            // onActivityResult fills the not-contains input.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    "android.permission.READ_CONTACTS"
                ) == 0
            ) {
                val focused = requireActivity().currentFocus
                if (focused != null) {
                    focused!!.clearFocus()
                }
                val inputToken = requireActivity().window.decorView.rootView.windowToken
                val inputMethodManager = requireContext().getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(inputToken, 0)
                val pickContact = Intent("android.intent.action.PICK")
                pickContact.setType("vnd.android.cursor.dir/contact")
                if (pickContact.resolveActivity(requireContext().packageManager) != null) {
                    startActivityForResult(pickContact, 3)
                }
            } else {
                requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 4)
            }
        } else if (viewId == R.id.add_not_contains_button) {
            addNotContainsFilter()
        }
    }

    /**
     * Takes the view model from the parent, which must be a NotificationEditFragment or the cast
     * throws. If that value is null, one is fetched through a ViewModelProvider scoped to the
     * parent, so both fragments share the same instance.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = (parentFragment as NotificationEditFragment).viewModel
        if (viewModel == null) {
            viewModel = ViewModelProvider(parentFragment!!)[NotificationEditViewModel::class.java]
        }
        this@ContactFilterFragment.binding = DataBindingUtil.inflate<NotificationEditFilterBinding>(
            inflater,
            R.layout.fragment_notification_edit_filter,
            container,
            false,
            null
        )
        // With the view lifecycle owner set, bound LiveData updates the layout only while the view
        // exists.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    /**
     * Drops the fragment's references to its lists, views and collator. The add, reload and click
     * methods dereference these with !!, so none of them may run after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        collator = null
        containsChipGroup = null
        if (containsItems != null) {
            containsItems = null
        }
        containsItems = null
        containsInput = null
        notContainsChipGroup = null
        if (notContainsItems != null) {
            notContainsItems = null
        }
        notContainsItems = null
        notContainsInput = null
    }

    /**
     * Pressing Done in either input adds that input's text as an entry. Returning false lets the
     * editor's default Done handling still run.
     */
    override fun onEditorAction(textView: TextView, id: Int, keyEvent: KeyEvent?): Boolean {
        if (EditorInfo.IME_ACTION_DONE == id) {
            val viewId = textView.id
            if (viewId == R.id.contains_input) {
                addContainsFilter()
            } else if (viewId == R.id.not_contains_input) {
                addNotContainsFilter()
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.setupViewWithoutTransition(view, savedInstanceState)
        // The notification LiveData is observed through ObserverDispatcher for the view's
        // lifetime. The chip groups, inputs and listeners set up below are what the add, pick and
        // chip handlers use.
        viewModel!!.notification.observe(viewLifecycleOwner, ObserverDispatcher(this, 23))
        binding!!.liveData = viewModel!!.monitoring
        // Appends the extra-anywhere label in parentheses to the checkbox text. For a label
        // "Title", the span runs from index 5 to the end, so only " (…)" is drawn in the Caption
        // style and the original part keeps its look.
        val checkboxText = binding!!.checkBoxA.text.toString() + " (" + getString(R.string.options_extra_anywhere) + ")"
        val extraTextString = SpannableString(checkboxText)
        extraTextString.setSpan(
            TextAppearanceSpan(
                requireContext(),
                com.google.android.material.R.style.TextAppearance_MaterialComponents_Caption
            ),
            binding!!.checkBoxA.text.length,
            checkboxText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding!!.checkBoxA.text = extraTextString
        containsChipGroup = view.findViewById(R.id.contains_filters)
        containsInput = view.findViewById(R.id.contains_input)
        containsInput!!.setOnEditorActionListener(this)
        view.findViewById<MaterialButton>(R.id.pick_contains_button)!!.setOnClickListener(this)
        view.findViewById<MaterialButton>(R.id.add_contains_button)!!.setOnClickListener(this)
        notContainsChipGroup = view.findViewById(R.id.not_contains_filters)
        notContainsInput = view.findViewById(R.id.not_contains_input)
        notContainsInput!!.setOnEditorActionListener(this)
        view.findViewById<MaterialButton>(R.id.pick_not_contains_button)!!.setOnClickListener(this)
        view.findViewById<MaterialButton>(R.id.add_not_contains_button)!!.setOnClickListener(this)
        // Clicks on the enable switch go through onClick as well.
        binding!!.enableSwitch.setOnClickListener(this)
    }
}
