/*
 * Edits the two text filters of the notification that the host activity is editing: a list of
 * texts that must be contained and a list that must not be. Each list is a SortedList whose
 * callbacks mirror every insert, remove, move and change into its ChipGroup, so chip i always
 * shows list item i. After each add or remove, the whole list is joined with newlines and written
 * back to the activity's EditedNotification. loadFilterChips splits that stored text to rebuild
 * the chips. Flags from the activity-scoped FilterViewModel drive the binding and decide whether
 * the chips can be edited. Texts can be typed or filled in from a picked contact.
 */
package hu.selronia.haylou.hello.ui.notifications;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.reflect.Array;
import java.text.Collator;
import java.util.Arrays;
import java.util.Collection;

import unnamed.BindingComponentHolder;
import unnamed.ContainsChipClickListener;
import unnamed.EditedNotification;
import unnamed.FilterEditText;
import unnamed.FilterStateObserver;
import unnamed.FilterViewModel;
import unnamed.NotContainsChipClickListener;
import unnamed.NotificationEditFilterBinding;
import androidx.recyclerview.widget.SortedList;
import androidx.lifecycle.ViewModelProvider;

/**
 * Implements both listener interfaces, so one onClick and one onEditorAction serve every button,
 * chip close icon and input, and tell them apart by view id.
 */
public final class NotificationEditFilterFragment extends BaseFragmentAbstract
        implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Set from getActivity() in onViewCreated and cleared in onDestroy; every add, remove and undo
     * writes the filter text into the EditedNotification this activity owns.
     */
    public NotificationEditActivity activity;

    /**
     * Obtained with requireActivity() as owner, so other fragments of the same activity that ask
     * for FilterViewModel get this same instance and state.
     */
    public FilterViewModel viewModel;

    /**
     * Data-binding object for this fragment's view; updateFilterState pushes the monitoring and
     * filter flags into it.
     */
    public NotificationEditFilterBinding binding;

    /**
     * Orders both lists by the default locale's collation rules rather than by raw character
     * codes.
     */
    public Collator collator = Collator.getInstance();
    public ChipGroup containsChipGroup;
    /**
     * Backing list for the contains chips. When the same string is added twice, compare returns 0
     * and areItemsTheSame is true, so SortedList keeps a single entry. The callbacks below keep
     * containsChipGroup's children in the same order as this list.
     */
    public SortedList<String> containsAdapter = new SortedList<String>(String.class, new SortedList.Callback() {

        @Override
        public int compare(Object o1, Object o2) {
            String first = (String) o1;
            String second = (String) o2;
            if (first == null && second == null) {
                return -1;
            } else if (first == null && second != null) {
                return 1;
            } else if (first != null && second == null) {
                return -1;
            } else {
                return collator.compare(first, second);
            }
        }

        @Override
        public void onInserted(int position, int count) {
            // Creates one chip per inserted index and adds it at that same index, so child order
            // matches list order. The "CONTAINS" tag lets the close-icon branch of onClick find
            // the right list, and close-icon clicks go to this fragment's onClick.
            for (int i = position; i < position + count; i++) {
                // Inflated without a parent because the chip is attached to the group by addView a
                // few lines below.
                @SuppressLint("InflateParams")
                Chip chip = (Chip) Chip.inflate(getContext(), 2131492917, null);
                chip.setTag("CONTAINS");
                chip.setText(containsAdapter.get(i));
                chip.setOnClickListener(new ContainsChipClickListener(this));
                chip.setOnCloseIconClickListener(NotificationEditFilterFragment.this);
                containsChipGroup.addView(chip, i);
            }
        }

        @Override
        public void onRemoved(int position, int count) {
            // Removes at the same position each time, because every removal shifts the later
            // children down. For example, position 2 with count 3 removes child 2 three times. It
            // stops removing once no child is left at that index.
            for (int i = position; i < position + count; i++) {
                if (containsChipGroup.getChildAt(position) == null) {
                    continue;
                }
                containsChipGroup.removeViewAt(position);
            }
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            // Takes the chip out and reinserts it at the target index, so the group keeps
            // following the list's sorted order.
            View modelToMove = containsChipGroup.getChildAt(fromPosition);
            containsChipGroup.removeViewAt(fromPosition);
            containsChipGroup.addView(modelToMove, toPosition);
        }

        @Override
        public void onChanged(int position, int count) {
            // Updates the text of existing chips in place instead of recreating them, so their
            // listeners and tags stay.
            for (int i = position; i < position + count; i++) {
                Chip itemView = (Chip) containsChipGroup.getChildAt(i);
                itemView.setText(containsAdapter.get(i));
            }
        }

        @Override
        public boolean areItemsTheSame(Object item1, Object item2) {
            return ((String) item1).equals((String) item2);
        }

        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            String oldItem = (String) oldObject;
            String newItem = (String) newObject;
            if (oldItem == null && newItem == null) {
                return true;
            } else if (oldItem == null && newItem != null) {
                return false;
            } else if (oldItem != null && newItem == null) {
                return false;
            } else {
                return oldItem.equals(newItem);
            }
        }
    });
    public FilterEditText containsInput;
    public AppCompatImageButton containsContactButton;
    public AppCompatImageButton containsAddButton;

    public ChipGroup notContainsChipGroup;
    /**
     * Backing list for the not-contains chips; works the same way as containsAdapter but feeds
     * notContainsChipGroup and tags its chips "NOT_CONTAINS".
     */
    public SortedList<String> notContainsAdapter = new SortedList<String>(String.class, new SortedList.Callback() {

        @Override
        public int compare(Object o1, Object o2) {
            String first = (String) o1;
            String second = (String) o2;
            if (first == null && second == null) {
                return -1;
            } else if (first == null && second != null) {
                return 1;
            } else if (first != null && second == null) {
                return -1;
            } else {
                return collator.compare(first, second);
            }
        }

        @Override
        public void onInserted(int position, int count) {
            for (int i = position; i < position + count; i++) {
                // Inflated without a parent because the chip is attached to notContainsChipGroup
                // by addView a few lines below.
                @SuppressLint("InflateParams")
                Chip chip = (Chip) Chip.inflate(getContext(), 2131492917, null);
                chip.setTag("NOT_CONTAINS");
                chip.setText(notContainsAdapter.get(i));
                chip.setOnClickListener(new NotContainsChipClickListener(this));
                chip.setOnCloseIconClickListener(NotificationEditFilterFragment.this);
                notContainsChipGroup.addView(chip, i);
            }
        }

        @Override
        public void onRemoved(int position, int count) {
            // Removes at the fixed position because each removal shifts the following chips down
            // by one.
            for (int i = position; i < position + count; i++) {
                if (notContainsChipGroup.getChildAt(position) == null) {
                    continue;
                }
                notContainsChipGroup.removeViewAt(position);
            }
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            View modelToMove = notContainsChipGroup.getChildAt(fromPosition);
            notContainsChipGroup.removeViewAt(fromPosition);
            notContainsChipGroup.addView(modelToMove, toPosition);
        }

        @Override
        public void onChanged(int position, int count) {
            for (int i = position; i < position + count; i++) {
                Chip itemView = (Chip) notContainsChipGroup.getChildAt(i);
                itemView.setText(notContainsAdapter.get(i));
            }
        }

        @Override
        public boolean areItemsTheSame(Object item1, Object item2) {
            return ((String) item1).equals((String) item2);
        }

        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            String oldItem = (String) oldObject;
            String newItem = (String) newObject;
            if (oldItem == null && newItem == null) {
                return true;
            } else if (oldItem == null && newItem != null) {
                return false;
            } else if (oldItem != null && newItem == null) {
                return false;
            } else {
                return oldItem.equals(newItem);
            }
        }
    });
    public FilterEditText notContainsInput;
    public AppCompatImageButton notContainsContactButton;
    public AppCompatImageButton notContainsAddButton;

    /**
     * Every child of the group is cast to Chip. When disabled, the close icon is also hidden, so
     * entries cannot be removed while filtering is off.
     */
    public static void setChipGroupEnabled(@NonNull ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ((Chip) viewGroup.getChildAt(i)).setEnabled(enabled);
            ((Chip) viewGroup.getChildAt(i)).setCloseIconVisible(enabled);
        }
    }

    public final void addContainsText() {
        // A non-premium user can add only while the list is empty, so they get at most one entry.
        // For example, with size 1 and no premium, the snackbar shows and the typed text stays in
        // the input.
        if (getSettings().isPremium() || containsAdapter.size() < 1) {
            @NonNull String text = containsInput.getText().toString();

            // Empty input adds nothing, but the stored filter text below is still rewritten from
            // the list.
            if (!text.isEmpty()) {
                // Wrapping the insert in a batch makes SortedList send its insert callback once,
                // when the batch ends, which is when the chip appears.
                containsAdapter.beginBatchedUpdates();
                containsAdapter.addItem(text, true);
                containsAdapter.endBatchedUpdates();
                // The input is cleared only after a non-empty text has been added, so a rejected
                // attempt leaves the text for the user to retry.
                containsInput.getText().clear();
            }

            // Stores the whole joined list, not just the new text, so the stored value always
            // matches the chips.
            activity.getEditedNotification().setFilterContainsText(getFilterText(true));
        } else {
            Snackbar
                    .make(
                            getView(),
                            2131886350,
                            Snackbar.LENGTH_LONG
                    )
                    .show();
        }
    }

    /**
     * Works like addContainsText, applying the same one-entry limit for non-premium users, but for
     * the not-contains list and its input.
     */
    public final void addNotContainsText() {
        if (getSettings().isPremium() || notContainsAdapter.size() < 1) {
            @NonNull String text = notContainsInput.getText().toString();

            if (!text.isEmpty()) {
                notContainsAdapter.beginBatchedUpdates();
                notContainsAdapter.addItem(text, true);
                notContainsAdapter.endBatchedUpdates();
                notContainsInput.getText().clear();
            }

            // Rewrites the stored not-contains text from the complete list, keeping it in step
            // with the chips.
            activity.getEditedNotification().setFilterNotContainsText(getFilterText(false));
        } else {
            Snackbar
                    .make(
                            getView(),
                            2131886350,
                            Snackbar.LENGTH_LONG
                    )
                    .show();
        }
    }

    /**
     * Joins one list's entries in sorted order with "\n", skipping null and empty entries. For
     * example, ["alpha", "beta"] gives "alpha\nbeta", and an empty list gives "". loadFilterChips
     * reverses this by splitting on "\n".
     */
    public String getFilterText(boolean contains) {

        SortedList<String> adapter = contains ? containsAdapter : notContainsAdapter;

        boolean isFirst = true;
        StringBuilder filter = new StringBuilder();

        for (int i = 0; i < adapter.size(); i++) {
            @Nullable String text = adapter.get(i);

            // The isFirst flag puts a separator only between kept entries, so skipped entries
            // leave no doubled or trailing newline.
            if (text != null && !text.isEmpty()) {

                if (isFirst) {
                    isFirst = false;
                } else {
                    filter.append("\n");
                }

                filter.append(text);
            }
        }

        return filter.toString();
    }

    /**
     * Rebuilds one list from the text stored in EditedNotification. For example, stored
     * "alpha\nbeta" yields two chips, while null or empty stored text leaves the list empty.
     */
    public void loadFilterChips(boolean contains) {

        EditedNotification editedNotification = activity.getEditedNotification();

        SortedList<String> adapter;
        String filter;

        if (contains) {
            adapter = containsAdapter;
            filter = editedNotification.getFilterContainsText();
        } else {
            adapter = notContainsAdapter;
            filter = editedNotification.getFilterNotContainsText();
        }

        // Clearing first stops a reload from stacking new chips on top of the old ones; onRemoved
        // drops the old chips.
        adapter.clear();

        if (filter != null && !filter.isEmpty()) {
            String[] filterText = filter.split("\n");
            if (filterText.length > 0) {
                Collection<String> collection = Arrays.asList(filterText);
                // addAll takes an array, so the split pieces are copied into an array sized to the
                // collection and typed from the adapter's item class.
                String[] items = collection.toArray((String[]) Array.newInstance(adapter.itemClass, collection.size()));
                adapter.beginBatchedUpdates();
                // Insertion goes through SortedList, so the pieces are sorted and chips are
                // created through onInserted.
                adapter.addAll(items);
            }
        }

        adapter.endBatchedUpdates();
    }

    /**
     * Always pushes the monitoring and filter flags into the binding. Only when initial is true
     * does it also reload both chip lists from the stored text and set the chips' enabled state.
     * Chips are editable only when monitoring and filtering are both on.
     */
    public void updateFilterState(boolean initial) {
        // Precondition: the LiveData must already hold a value, because the state is dereferenced
        // right away.
        EditedNotification state = viewModel.stateLiveData.getValue();

        binding.setMonitoring(state.isMonitoring());
        binding.setFilter(state.isFilter());

        if (!initial) {
            return;
        }

        // Both lists are reloaded before the enabled state is applied, because setChipGroupEnabled
        // only touches chips that already exist.
        loadFilterChips(true);
        loadFilterChips(false);

        setChipGroupEnabled(containsChipGroup, state.isMonitoring() && state.isFilter());
        setChipGroupEnabled(notContainsChipGroup, state.isMonitoring() && state.isFilter());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        final int REQUEST_GET_CONTACTS = 2;
        final int REQUEST_GET_CONTACTS_FOR_EXCLUDE = 3;

        if (resultCode != Activity.RESULT_CANCELED) {
            ((NotificationEditActivity) getActivity()).getEditedNotification();

            switch (requestCode) {
                case REQUEST_GET_CONTACTS:
                    if (returnedIntent != null && returnedIntent.getData() != null) {
                        // Only the display name column is requested, because the name is the only
                        // value read from the result.
                        @SuppressLint("InlinedApi") String[] PROJECTION = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                        try (
                                Cursor cursor = getContext().getContentResolver().query(
                                        returnedIntent.getData(),
                                        PROJECTION,
                                        null,
                                        null,
                                        null)
                        ) {

                            // Starts empty, so a result with no row leaves the input untouched.
                            String name = "";

                            // read the display name of the picked contact
                            if (cursor != null && cursor.moveToFirst()) {
                                @SuppressLint("InlinedApi") int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                                name = cursor.getString(column);
                                cursor.close();
                            }

                            if (name != null && !name.isEmpty()) {
                                // Replaces the selected range with the name. With no selection,
                                // start and end are both the cursor, so the name is inserted at
                                // the cursor.
                                containsInput.getEditableText().replace(containsInput.getSelectionStart(), containsInput.getSelectionEnd(), name);
                            }

                            // focus the input and show the keyboard after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The runnable can fire after the fragment has detached, so
                                    // the keyboard is shown only if focus was granted and an
                                    // activity is still attached.
                                    if (containsInput.requestFocus() && getActivity() != null) {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(containsInput, 1);
                                    }
                                }
                            }, getResources().getInteger(android.R.integer.config_shortAnimTime));
                        }
                    }
                    break;
                case REQUEST_GET_CONTACTS_FOR_EXCLUDE:
                    // Same flow as request 2, but the name goes into the not-contains input.
                    if (returnedIntent != null && returnedIntent.getData() != null) {
                        @SuppressLint("InlinedApi") String[] PROJECTION = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                        try (
                            Cursor cursor = getContext().getContentResolver().query(
                                    returnedIntent.getData(),
                                    PROJECTION,
                                    null,
                                    null,
                                    null
                            )
                        ) {

                            // Starts empty, so a result with no row leaves the not-contains input
                            // untouched.
                            String name = "";

                            // read the display name of the picked contact
                            if (cursor != null && cursor.moveToFirst()) {
                                @SuppressLint("InlinedApi") int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                                name = cursor.getString(column);
                                cursor.close();
                            }

                            if (name != null && !name.isEmpty()) {
                                // Replaces the selected range of the not-contains input with the
                                // name, or inserts it at the cursor when nothing is selected.
                                notContainsInput.getEditableText().replace(notContainsInput.getSelectionStart(), notContainsInput.getSelectionEnd(), name);
                            }

                            // focus the input and show the keyboard after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Same guard as the contains case: the keyboard is shown only
                                    // while focus is granted and the fragment is still attached.
                                    if (notContainsInput.requestFocus() && getActivity() != null) {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(notContainsInput, 1);
                                    }
                                }
                            }, getResources().getInteger(android.R.integer.config_shortAnimTime));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        int REQUEST_GET_CONTACTS = 2;
        int REQUEST_GET_CONTACTS_FOR_EXCLUDE = 3;

        switch (view.getId()) {

            case R.id.filterSwitch:
                // Passing true reloads both lists and reapplies the chips' enabled state after the
                // filter switch is toggled.
                updateFilterState(true);
                break;

            case R.id.containsContactButton:
                // A result of 0 is PackageManager.PERMISSION_GRANTED; only then is the contacts
                // picker opened.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == 0) {
                    // hide keyboard
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                    // Clears focus and hides the keyboard before leaving, so it is not left open
                    // over the picker.
                    IBinder windowToken = activity.getWindow().getDecorView().getRootView().getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);

                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

                    // Starts the picker only if some app can handle the pick intent; otherwise the
                    // click does nothing.
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_GET_CONTACTS);
                    }

                } else {
                    // Without the permission, this click only asks for it; the picker is not
                    // opened on this tap.
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 4);
                }
                break;

            case R.id.containsAddButton:
                addContainsText();
                break;

            case R.id.notContainsContactButton:
                // Same permission check as the contains button, but the picker result is tagged
                // with request code 3 for the not-contains input.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == 0) {
                    // hide keyboard
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                    IBinder windowToken = activity.getWindow().getDecorView().getRootView().getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);

                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

                    // Starts the picker only if some app can handle the pick intent; otherwise the
                    // click does nothing.
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_GET_CONTACTS_FOR_EXCLUDE);
                    }

                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 4);
                }
                break;

            case R.id.notContainsAddButton:
                addNotContainsText();
                break;

            // Close-icon clicks from both groups arrive here, and the chip's tag picks the list.
            // The chip's index in its group equals its list index because the callbacks keep the
            // two aligned.
            case R.id.closeIcon:
                if (((Chip) view).getTag().equals("CONTAINS")) {
                    int wherePosition = containsChipGroup.indexOfChild(view);
                    // The text is read before removal, because the index no longer refers to it
                    // afterwards; it is kept for the undo action.
                    @NonNull String removedText = containsAdapter.get(wherePosition);
                    containsAdapter.removeItemAt(wherePosition);

                    EditedNotification state = activity.getEditedNotification();
                    // Saves the shortened list right away, so the stored filter text is correct
                    // even if the user never presses undo.
                    state.setFilterContainsText(getFilterText(true));

                    @SuppressLint("ShowToast")
                    Snackbar snackbar = Snackbar
                            .make(
                                    getView(),
                                    2131886325,
                                    Snackbar.LENGTH_LONG
                            );

                    // The undo action puts the removed text back with add, which sorts it into
                    // place, and then saves the restored list again.
                    snackbar
                            .setAction(
                                    2131886362,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            snackbar.b(3);
                                            containsAdapter.add(removedText);
                                            state.setFilterContainsText(getFilterText(true));
                                        }
                                    }
                            )
                            .m()
                    ;
                } else if (((Chip) view).getTag().equals("NOT_CONTAINS")) {
                    // Same flow for the not-contains group: find the index from the chip's
                    // position, keep the text for undo, then remove it.
                    int wherePosition = notContainsChipGroup.indexOfChild(view);
                    @NonNull String removedText = notContainsAdapter.get(wherePosition);
                    notContainsAdapter.removeItemAt(wherePosition);

                    EditedNotification state = activity.getEditedNotification();
                    // Saves the shortened not-contains list right away, so the stored value stays
                    // correct without undo.
                    state.setFilterNotContainsText(getFilterText(false));

                    @SuppressLint("ShowToast")
                    Snackbar snackbar = Snackbar
                            .make(
                                    getView(),
                                    2131886325,
                                    Snackbar.LENGTH_LONG
                            );

                    // The undo action re-adds the removed text to the sorted not-contains list and
                    // saves the list again.
                    snackbar
                            .setAction(
                                    2131886362,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            snackbar.b(3);
                                            notContainsAdapter.add(removedText);
                                            state.setFilterNotContainsText(getFilterText(false));
                                        }
                                    }
                            )
                            .m()
                    ;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(2131492956, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
        collator = null;

        containsChipGroup = null;
        if (containsAdapter != null) {
            containsAdapter = null;
        }
        containsAdapter = null;
        containsInput = null;
        containsContactButton = null;
        containsAddButton = null;

        notContainsChipGroup = null;
        if (notContainsAdapter != null) {
            notContainsAdapter = null;
        }
        notContainsAdapter = null;
        notContainsInput = null;
        notContainsContactButton = null;
        notContainsAddButton = null;
    }

    @Override
    public boolean onEditorAction(@NonNull TextView textView, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {

            switch (textView.getId()) {
                case R.id.containsInput:
                    addContainsText();
                    break;
                case R.id.notContainsInput:
                    addNotContainsText();
                    break;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.activity = (NotificationEditActivity) getActivity();

        this.viewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);

        this.binding = (NotificationEditFilterBinding) BindingComponentHolder.bind(getView());
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setViewModel(this.viewModel);

        this.viewModel.stateLiveData.observe(getViewLifecycleOwner(), new FilterStateObserver(this));

        // Appends a parenthesised resource string to the bound title. For a title "Filter" of
        // length 6, the span runs from index 6 to the end, so it covers the space, the brackets
        // and the appended text.
        String fullTitle = binding.filterTitle.getText() + " (" + getString(2131886497) + ")";
        SpannableString spannableTitle = new SpannableString(fullTitle);

        int promoSpan = binding.filterTitle.getText().length();
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(getContext(), 2131952165);
        // SPAN_EXCLUSIVE_INCLUSIVE keeps text later inserted right after the original title
        // outside the styled part, while text appended at the end joins it.
        spannableTitle.setSpan(
                textAppearanceSpan,
                promoSpan,
                fullTitle.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        binding.filterTitle.setText(spannableTitle);

        // The views are looked up from the inflated layout and given this fragment as their
        // listener, so their events reach onClick and onEditorAction.
        containsChipGroup = getView().findViewById(R.id.containsChipGroup);
        containsInput = getView().findViewById(R.id.containsInput);
        containsInput.setOnEditorActionListener(this);
        containsContactButton = getView().findViewById(R.id.containsContactButton);
        containsContactButton.setOnClickListener(this);
        containsAddButton = getView().findViewById(R.id.containsAddButton);
        containsAddButton.setOnClickListener(this);

        notContainsChipGroup = getView().findViewById(R.id.notContainsChipGroup);
        notContainsInput = getView().findViewById(R.id.notContainsInput);
        notContainsInput.setOnEditorActionListener(this);
        notContainsContactButton = getView().findViewById(R.id.notContainsContactButton);
        notContainsContactButton.setOnClickListener(this);
        notContainsAddButton = getView().findViewById(R.id.notContainsAddButton);
        notContainsAddButton.setOnClickListener(this);

        // A switch click goes through onClick, which calls updateFilterState(true) to reload the
        // chips and their enabled state.
        binding.filterSwitch.setOnClickListener(this);
    }

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }
}
