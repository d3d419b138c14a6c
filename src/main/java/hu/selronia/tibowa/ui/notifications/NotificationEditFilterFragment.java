/*
 * Edits two keyword lists for notification filtering, one of texts a notification must contain and
 * one of texts it must not contain, and shows each as a row of chips. Each list is a SortedList
 * whose callback copies every insert, removal, move and change into its ChipGroup at the same
 * index, so chip order follows collator order. Entries come from a text field (Done button or the
 * keyboard's done action) or from a contact's display name chosen in the system picker. After each
 * add or delete, the list is joined with newlines and stored in the NotificationSettings held by
 * the parent fragment's NotificationViewModel; reloadChips splits that text back into the list.
 * onCreateView sets viewModel and binding, and onViewCreated looks up the chip groups, so both
 * must run before any list change reaches the chips.
 */
package hu.selronia.tibowa.ui.notifications;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Spannable;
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SortedList;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;

import compat.PermissionHelper;

import databinding.FragmentNotificationEditFilterBinding;

import entities.NotificationSettings;

import hu.selronia.haylou.hello.R;
import app.device.MiBandSupport;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import listeners.ContainsChipClickListener;

import handlers.NotContainsChipClickListener;
import handlers.WeeklyObserver;

import java.text.Collator;
import java.util.Arrays;
import java.util.List;

/**
 * One instance handles clicks for the buttons and the chip close icons, and the editor actions of
 * both text fields, so onClick and onEditorAction dispatch on the view id.
 */
public final class NotificationEditFilterFragment extends BaseFragmentAbstract implements View.OnClickListener, TextView.OnEditorActionListener {
    public static final int NONE = 0;

    /**
     * Scoped to the parent fragment in onCreateView, so the settings object edited here is the one
     * other fragments under the same parent see.
     */
    public viewmodels.NotificationViewModel viewModel;
    public FragmentNotificationEditFilterBinding binding;

    /**
     * Collator for the default locale, used by both list callbacks so chips sort by language rules
     * instead of raw character codes; it is cleared in onDestroy.
     */
    public Collator collator = Collator.getInstance();

    public ChipGroup containsChipGroup;
    public AppCompatEditText containsTextInput;
    /**
     * Sorted source of the contains chips: index i of this list and child i of containsChipGroup
     * hold the same text.
     */
    public SortedList<String> containsList;

    public ChipGroup notContainsChipGroup;
    public AppCompatEditText notContainsTextInput;
    public SortedList<String> notContainsList;

    public NotificationEditFilterFragment() {
        // The callback mirrors each list change into containsChipGroup, and onClick relies on this
        // to map a chip's position back to its list entry.
        this.containsList = new SortedList<>(String.class, new SortedList.Callback<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Non-null strings sort ahead of null: compare("b", null) returns -1, so "b" comes
                // first.
                if (o1 == null && o2 == null) {
                    return -1;
                }
                if (o1 == null && o2 != null) {
                    return 1;
                }
                if (o1 != null && o2 == null) {
                    return -1;
                }
                // Locale-aware ordering: "é" sorts next to "e", while String.compareTo would place
                // it after "z".
                return NotificationEditFilterFragment.this.collator.compare(o1, o2);
            }

            @Override
            public boolean areContentsTheSame(String s, String t1) {
                return s.equals(t1);
            }

            @Override
            public boolean areItemsTheSame(String s, String t1) {
                // SortedList uses this to detect an entry that is already present: adding "work" a
                // second time replaces the stored item instead of inserting, so no second chip
                // appears.
                if (s == null && t1 == null) return true;
                if (s == null && t1 != null) return false;
                if (s != null && t1 == null) return false;
                return s.equals(t1);
            }

            @Override
            public void onInserted(final int position, int count) {
                // One chip is inflated per inserted item and added at the same index, which keeps
                // group order equal to list order.
                for (int i = position; i < (position + count); i++) {
                    Chip chip = (Chip) View.inflate(getContext(), R.layout.chip_entry, null);
                    // onClick reads this tag to decide which list a tapped chip belongs to.
                    chip.setTag("CONTAINS");
                    chip.setText(NotificationEditFilterFragment.this.containsList.get(i));
                    chip.setOnClickListener(new ContainsChipClickListener(this, 6));
                    // Close-icon taps are routed to this fragment's onClick, which performs the
                    // deletion.
                    chip.setOnCloseIconClickListener(NotificationEditFilterFragment.this);
                    NotificationEditFilterFragment.this.containsChipGroup.addView(chip, i);
                }
            }

            @Override
            public void onRemoved(final int position, int count) {
                // The index stays at position because each removal shifts the following chips
                // left: position 2 with count 3 removes child 2 three times, taking out the
                // original children 2, 3 and 4.
                for (int i = position; i < (position + count); i++) {
                    if (NotificationEditFilterFragment.this.containsChipGroup.getChildAt(position) != null) {
                        NotificationEditFilterFragment.this.containsChipGroup.removeViewAt(position);
                    }
                }
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                // The chip is detached and re-added at the target index, so the view and its
                // listeners are reused rather than re-inflated.
                View view = NotificationEditFilterFragment.this.containsChipGroup.getChildAt(fromPosition);
                NotificationEditFilterFragment.this.containsChipGroup.removeViewAt(fromPosition);
                NotificationEditFilterFragment.this.containsChipGroup.addView(view, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                // Existing chips only have their text rewritten, so their tag and listeners stay
                // in place.
                for (int i = position; i < (position + count); i++) {
                    Chip chip = (Chip) NotificationEditFilterFragment.this.containsChipGroup.getChildAt(i);
                    chip.setText(NotificationEditFilterFragment.this.containsList.get(i));

                }
            }
        });
        // Same ordering and mirroring rules as containsList, applied to notContainsChipGroup, with
        // chips tagged "NOT_CONTAINS".
        this.notContainsList = new SortedList<>(String.class, new SortedList.Callback<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1 == null && o2 == null) {
                    return -1;
                }
                if (o1 == null && o2 != null) {
                    return 1;
                }
                if (o1 != null && o2 == null) {
                    return -1;
                }
                return NotificationEditFilterFragment.this.collator.compare(o1, o2);
            }

            @Override
            public boolean areContentsTheSame(String s, String t1) {
                return s.equals(t1);
            }

            @Override
            public boolean areItemsTheSame(String s, String t1) {
                if (s == null && t1 == null) return true;
                if (s == null && t1 != null) return false;
                if (s != null && t1 == null) return false;
                return s.equals(t1);
            }

            @Override
            public void onInserted(final int position, int count) {
                for (int i = position; i < (position + count); i++) {
                    // New chips start with default state, so chips inserted after updateFilterUi
                    // are not covered by its enable flag.
                    Chip chip = (Chip) View.inflate(getContext(), R.layout.chip_entry, null);
                    chip.setTag("NOT_CONTAINS");
                    chip.setText(NotificationEditFilterFragment.this.notContainsList.get(i));
                    chip.setOnClickListener(new NotContainsChipClickListener(this, 10));
                    chip.setOnCloseIconClickListener(NotificationEditFilterFragment.this);
                    NotificationEditFilterFragment.this.notContainsChipGroup.addView(chip, i);
                }
            }

            @Override
            public void onRemoved(final int position, int count) {
                // As in the contains callback, every removal uses position because the remaining
                // chips shift left.
                for (int i = position; i < (position + count); i++) {
                    if (NotificationEditFilterFragment.this.notContainsChipGroup.getChildAt(position) != null) {
                        NotificationEditFilterFragment.this.notContainsChipGroup.removeViewAt(position);
                    }
                }
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                View view = NotificationEditFilterFragment.this.notContainsChipGroup.getChildAt(fromPosition);
                NotificationEditFilterFragment.this.notContainsChipGroup.removeViewAt(fromPosition);
                NotificationEditFilterFragment.this.notContainsChipGroup.addView(view, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                for (int i = position; i < (position + count); i++) {
                    Chip chip = (Chip) NotificationEditFilterFragment.this.notContainsChipGroup.getChildAt(i);
                    chip.setText(NotificationEditFilterFragment.this.notContainsList.get(i));

                }
            }
        });
    }

    /**
     * Every child is cast to Chip, so the group must hold only chips. Disabling also hides the
     * close icon, which leaves no way to delete an entry.
     */
    public static void setChipsEnabled(final ViewGroup view, final boolean enabled) {
        for (int i = 0; i < view.getChildCount(); i++) {
            ((Chip) view.getChildAt(i)).setEnabled(enabled);
            ((Chip) view.getChildAt(i)).setCloseIconVisible(enabled);
        }
    }

    /**
     * Joins the chosen list in sorted order with "\n" between entries, skipping null and empty
     * ones, with no trailing newline. ["alpha", "beta"] gives "alpha\nbeta", and an empty list
     * gives "". This is the stored format that reloadChips splits.
     */
    public String buildFilterText(boolean contains) {
        SortedList<String> list = (contains) ? containsList : notContainsList;
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (item != null && !item.isEmpty()) {
                if (first) {
                    first = false;
                } else {
                    builder.append("\n");
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    public void addContainsFilter() {
        // Without premium only a single entry may be added
        if (!getLicenseState().isPremium() && containsList.size() >= 1) {
            try {
                // The message resource is looked up by name at runtime. Any exception from the
                // lookup or from showing the Snackbar is swallowed, so the tap then has no visible
                // effect.
                int stringID = getResources().getIdentifier(MiBandSupport.resolveName(new byte[]{}, 2), "string", getContext().getPackageName());
                Snackbar.catch_(getView(), stringID).show();
            } catch (Exception ex) {
            }
        } else {
            // The text is taken as typed, with no trimming; an entry already in the list is merged
            // by the SortedList rather than duplicated.
            String input = containsTextInput.getText().toString();
            if (!input.isEmpty()) {
                containsList.add(input);
                containsTextInput.getText().clear();
            }
            // The stored text is rebuilt even when the input was empty. The object from getValue
            // is changed in place and setValue is not called, so LiveData observers are not
            // notified by this write.
            NotificationSettings settings = viewModel.settings.getValue();
            settings.setFilterContainsText(buildFilterText(true));
        }
    }

    /**
     * Counterpart of addContainsFilter for the must-not-contain list and its stored text.
     */
    public void addNotContainsFilter() {
        // Without premium only a single entry may be added
        if (!getLicenseState().isPremium() && notContainsList.size() >= 1) {
            try {
                int stringID = getResources().getIdentifier(MiBandSupport.resolveName(new byte[]{}, 2), "string", getContext().getPackageName());
                Snackbar.catch_(getView(), stringID).show();
            } catch (Exception ex) {
            }
        } else {
            // Text is added as typed; clearing the field happens only after a non-empty add.
            String input = notContainsTextInput.getText().toString();
            if (!input.isEmpty()) {
                notContainsList.add(input);
                notContainsTextInput.getText().clear();
            }
            NotificationSettings settings = viewModel.settings.getValue();
            settings.setFilterNotContainsText(buildFilterText(false));
        }
    }

    /**
     * Rebuilds one list from its stored newline-separated text and discards any unsaved chip
     * state. Inside the batch the SortedList holds back callbacks until endBatchedUpdates, so the
     * chip group is only updated once the new contents are in place.
     */
    public void reloadChips(boolean contains) {
        NotificationSettings settings = viewModel.settings.getValue();
        SortedList<String> list;
        String filterText;

        if (contains) {
            list = containsList;
            filterText = settings.getFilterContainsText();
        } else {
            list = notContainsList;
            filterText = settings.getFilterNotContainsText();
        }

        list.beginBatchedUpdates();
        list.clear();
        if (filterText != null && !filterText.isEmpty()) {
            // "a\nb" yields two entries and two chips. split drops trailing empty strings, but
            // "a\n\nb" keeps an empty middle element that becomes an entry; buildFilterText leaves
            // it out the next time the text is written.
            String filters[] = filterText.split("\n");
            if (filters.length > 0) {
                List<String> inputArray = Arrays.asList(filters);
                String[] filterArray = inputArray.toArray(new String[inputArray.size()]);
                list.addAll(filterArray);
            }
        }
        // Queued callbacks are dispatched here, which is when the chips are removed and inflated.
        list.endBatchedUpdates();
    }

    /**
     * Copies the monitoring and filter flags to the binding, rebuilds both chip lists from the
     * stored text whatever value is passed, and then sets chip interactivity.
     */
    public void updateFilterUi(boolean contains) {
        NotificationSettings settings = viewModel.settings.getValue();

        binding.setMonitoring(settings.isMonitoring());
        binding.setFilter(settings.isFilter());

        reloadChips(true);
        reloadChips(false);

        // This runs after the reloads so that the freshly inflated chips receive the enable state.
        // Chips are usable only while monitoring and filtering are both on.
        setChipsEnabled(containsChipGroup, settings.isMonitoring() && settings.isFilter());
        setChipsEnabled(notContainsChipGroup, settings.isMonitoring() && settings.isFilter());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are ignored when the pick was cancelled, when the request code is not one of
        // this fragment's picker codes (2 for contains, 3 for not contains), or when no contact
        // URI came back. && binds tighter than ||, so the two request-code tests form one
        // condition.
        if (resultCode == super.getActivity().RESULT_CANCELED ||
                requestCode != 2 && requestCode != 3 ||
                intent == null ||
                intent.getData() == null) {
            return;
        }

        // Only the display name is queried; despite its name, contactNumber holds that name.
        final String[] projection = {ContactsContract.Contacts.DISPLAY_NAME};

        // try-with-resources closes the cursor on every path out of this block, including
        // exceptions.
        try (Cursor cursor = getContext().getContentResolver().query(intent.getData(), projection, null, null, null)) {
            String contactNumber = "";
            if (cursor != null && cursor.moveToFirst()) {
                int numberColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                contactNumber = cursor.getString(numberColumnIndex);
                cursor.close();
            }
            // The name replaces the current selection of the field that matches the request code,
            // or is inserted at the caret when start equals end. It is not added to the list until
            // the user confirms.
            if (contactNumber != null && !contactNumber.isEmpty()) {
                AppCompatEditText focusedView;
                if (requestCode == 2) {
                    focusedView = containsTextInput;
                } else {
                    focusedView = notContainsTextInput;
                }
                Editable text = focusedView.getEditableText();
                int start = focusedView.getSelectionStart();
                int end = focusedView.getSelectionEnd();
                text.replace(start, end, contactNumber);
            }

            // Deferred by the platform's short animation duration. The Runnable runs on the thread
            // that created the Handler, and the getActivity check skips focus and keyboard if the
            // fragment has been detached by then.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppCompatEditText focusedView = requestCode == 2 ? containsTextInput : notContainsTextInput;
                    if (focusedView.requestFocus() && getActivity() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }, getResources().getInteger(android.R.integer.config_shortAnimTime));

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState, false, false);

        // Tied to the view lifecycle, so the observer stops receiving settings updates when the
        // view is destroyed.
        viewModel.settings.observe(getViewLifecycleOwner(), new WeeklyObserver(this, 12));

        // Appends " (" + regex hint + ")" to the existing hint text. The caption style covers only
        // the appended part: with an original text of "Text", the span starts at index 4 and runs
        // to the end.
        StringBuilder regexHintTextBuilder = new StringBuilder();
        regexHintTextBuilder.append(binding.regexHint.getText());
        regexHintTextBuilder.append(" (");
        regexHintTextBuilder.append(getString(R.string.notification_regex_hint));
        regexHintTextBuilder.append(")");
        String regexHintText = regexHintTextBuilder.toString();
        Spannable regexHintSpannable = new SpannableString(regexHintText);
        regexHintSpannable.setSpan(
                new TextAppearanceSpan(getContext(), R.style.TextAppearance_MaterialComponents_Caption),
                binding.regexHint.getText().length(),
                regexHintText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        binding.regexHint.setText(regexHintSpannable);

        // The chip groups must be assigned before any list change, because the SortedList
        // callbacks add and remove views in them.
        containsChipGroup = (ChipGroup) this.getView().findViewById(R.id.notification_group_filter_contain_text_chip_group_view);

        containsTextInput = (AppCompatEditText) this.getView().findViewById(R.id.notification_group_filter_contain_text_text);
        // Both text fields report editor actions to onEditorAction, where the Done action adds the
        // typed entry.
        containsTextInput.setOnEditorActionListener(this);
        ((MaterialButton) this.getView().findViewById(R.id.notification_group_filter_contain_button_contacts)).setOnClickListener(this);
        ((MaterialButton) this.getView().findViewById(R.id.notification_group_filter_contain_button_done)).setOnClickListener(this);

        notContainsChipGroup = (ChipGroup) this.getView().findViewById(R.id.notification_group_filter_not_contain_text_chip_group_view);

        notContainsTextInput = (AppCompatEditText) this.getView().findViewById(R.id.notification_group_filter_not_contain_text_text);
        notContainsTextInput.setOnEditorActionListener(this);
        ((MaterialButton) this.getView().findViewById(R.id.notification_group_filter_not_contain_button_contacts)).setOnClickListener(this);
        ((MaterialButton) this.getView().findViewById(R.id.notification_group_filter_not_contain_button_done)).setOnClickListener(this);

        binding.okButton.setOnClickListener(this);
    }

    @Override
    public boolean shouldHandleBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getParentFragment must be non-null here, because the ViewModel is scoped to the parent.
        viewModel = new ViewModelProvider(getParentFragment()).get(viewmodels.NotificationViewModel.class);
        binding = FragmentNotificationEditFilterBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onPrepareLayout() {
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    /**
     * Each contacts button checks READ_CONTACTS. If it is granted, focus is cleared, the keyboard
     * is hidden and the picker starts with request code 2 or 3 to match onActivityResult.
     * Otherwise permission is requested with code 4 and nothing else happens now, so the user must
     * tap again after granting. If no app can handle the pick intent, the tap does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.notification_group_filter_contain_button_contacts) {
            if (PermissionHelper.checkSelfPermission(
                    requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                View focusedView = getActivity().getCurrentFocus();
                if (focusedView != null) {
                    focusedView.clearFocus();
                }
                // The keyboard is hidden using the window token of the activity's root view, so it
                // closes whichever field held focus.
                IBinder windowToken = getActivity().getWindow().getDecorView().getRootView().getWindowToken();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(windowToken, 0);

                Intent contactsIntent = new Intent(Intent.ACTION_PICK);
                contactsIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                // The pick intent is started only when some activity resolves it, which avoids an
                // ActivityNotFoundException.
                if (contactsIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivityForResult(contactsIntent, 2);
                }
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 4);
            }
        } else if (id == R.id.notification_group_filter_contain_button_done) {
            addContainsFilter();
        } else if (id == R.id.notification_group_filter_not_contain_button_contacts) {
            if (PermissionHelper.checkSelfPermission(
                    requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                View focusedView = getActivity().getCurrentFocus();
                if (focusedView != null) {
                    focusedView.clearFocus();
                }
                IBinder windowToken = getActivity().getWindow().getDecorView().getRootView().getWindowToken();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(windowToken, 0);

                Intent contactsIntent = new Intent(Intent.ACTION_PICK);
                contactsIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                if (contactsIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivityForResult(contactsIntent, 3);
                }
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 4);
            }
        } else if (id == R.id.notification_group_filter_not_contain_button_done) {
            addNotContainsFilter();
        } else if (id == R.id.notification_group_filter) {
            // Toggling the filter refreshes the flags and redraws both chip groups with the new
            // enable state.
            updateFilterUi(true);
        } else if (id == R.id.standalone_chip) {
            // A chip's index in its group equals its list index because of the mirroring
            // callbacks. With chips "a", "b", "c", closing "b" removes index 1 and stores "a\nc".
            // Undo adds "b" back, the sort returns it to index 1, and the stored text becomes
            // "a\nb\nc" again. Undo writes to the settings object captured at deletion time.
            Chip chip = (Chip) v;
            if (chip.getTag().equals("CONTAINS")) {
                int index = containsChipGroup.indexOfChild(chip);
                String removed = containsList.get(index);
                containsList.removeItemAt(index);
                NotificationSettings settings = viewModel.settings.getValue();
                settings.setFilterContainsText(buildFilterText(true));
                final Snackbar snackbar = Snackbar.catch_(this.getView(), R.string.message_deleted);
                snackbar.setAction(R.string.message_undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                        containsList.add(removed);
                        settings.setFilterContainsText(buildFilterText(true));
                    }
                });
                snackbar.show();
            } else if (chip.getTag().equals("NOT_CONTAINS")) {
                // Same delete-and-undo flow for the must-not-contain list and its stored text.
                int index = notContainsChipGroup.indexOfChild(chip);
                String removed = notContainsList.get(index);
                notContainsList.removeItemAt(index);
                NotificationSettings settings = viewModel.settings.getValue();
                settings.setFilterNotContainsText(buildFilterText(false));
                final Snackbar snackbar = Snackbar.catch_(this.getView(), R.string.message_deleted);
                snackbar.setAction(R.string.message_undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                        notContainsList.add(removed);
                        settings.setFilterNotContainsText(buildFilterText(false));
                    }
                });
                snackbar.show();
            }
        }
    }

    /**
     * Drops the fragment's references to the collator, both lists (and with them their callbacks)
     * and the views, after the base class has run its teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        collator = null;

        containsChipGroup = null;
        if (containsList != null) {
            containsList = null;
        }
        containsList = null;
        containsTextInput = null;

        notContainsChipGroup = null;
        if (notContainsList != null) {
            notContainsList = null;
        }
        notContainsList = null;
        notContainsTextInput = null;
    }

    /**
     * The keyboard's Done action on either field adds that field's text, just as its Done button
     * does. Returning false leaves the event unconsumed, so the platform's default handling of the
     * action still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            switch (v.getId()) {
                case R.id.notification_group_filter_contain_text_text:
                    addContainsFilter();
                    break;
                case R.id.notification_group_filter_not_contain_text_text:
                    addNotContainsFilter();
                    break;
            }
        }
        return false;
    }

    @Override
    public boolean keepsState() {
        return false;
    }
}
