/*
 * Drives one row of a notification filter list: nameField edits an entry's find text, noteField
 * edits its replace text, and clear, edit and delete buttons sit beside them. The owner adapter
 * supplies the shared state: sortedList holds the entries, selectedPosition marks the row being
 * edited, and fragmentRef gives the fragment used for the activity, strings and views. Gaining
 * focus puts a row into editing mode. The clear button or the keyboard's done action then calls
 * saveChanges, which writes the fields back, removes the entry, or adds a new blank row.
 */
package app.notification.filter;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SnackbarActionListener;
import app.device.StringDecoder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import adapters.IconSelectionAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.lang.ref.WeakReference;

public final class NotificationItemHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnFocusChangeListener,
        TextView.OnEditorActionListener {
    /**
     * Every read of sortedList, selectedPosition and fragmentRef goes through this adapter. The
     * fragment it refers to must still be alive whenever a click, focus change or save
     * dereferences it.
     */
    public final IconSelectionAdapter owner;
    public final AppCompatEditText noteField;
    public AppCompatEditText nameField;
    public final MaterialButton clearButton;
    public MaterialButton editButton;
    public MaterialButton deleteButton;

    public NotificationItemHolder(final IconSelectionAdapter owner, final View itemView) {
        super(itemView);
        this.owner = owner;
        nameField = itemView.findViewById(R.id.notification_filter_note_find);
        nameField.setOnFocusChangeListener(this);
        nameField.setOnEditorActionListener(this);


        noteField = itemView.findViewById(R.id.notification_filter_note_replace);
        noteField.setOnFocusChangeListener(this);
        noteField.setOnEditorActionListener(this);

        clearButton = itemView.findViewById(R.id.notification_filter_button_clear);
        clearButton.setOnClickListener(this);

        deleteButton = itemView.findViewById(R.id.notification_filter_button_delete);
        deleteButton.setOnClickListener(this);

        editButton = itemView.findViewById(R.id.notification_filter_button_edit);
        editButton.setOnClickListener(this);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.notification_filter_button_clear) {
            // The activity's focused view is passed so saveChanges can hide the keyboard for it.
            // When nothing has focus, null is passed and the keyboard step is skipped.
            saveChanges(((NotificationCorrectionFragment) ((WeakReference) owner.fragmentRef).get())
                    .requireActivity().getCurrentFocus());
        } else if (id == R.id.notification_filter_button_edit) {
            // Focusing nameField runs onFocusChange, which switches the row into editing mode
            // before the keyboard is asked to open on that field.
            nameField.requestFocus();
            ((InputMethodManager) ((NotificationCorrectionFragment) ((WeakReference) owner.fragmentRef).get())
                    .requireActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(nameField, 0);
            nameField.requestFocus();
        } else if (id == R.id.notification_filter_button_delete) {
            // getBindingAdapterPosition returns -1 while the holder is not bound to an adapter
            // position, so an unbound tap removes nothing.
            if (getBindingAdapterPosition() > -1) {
                // The item is read before removeItemAt runs, so the snackbar action still receives
                // the removed entry.
                NotificationCorrectionEntity item = (NotificationCorrectionEntity) (
                        owner.sortedList).get(getBindingAdapterPosition());
                owner.sortedList.removeItemAt(getBindingAdapterPosition());
                owner.refreshSelection();
                com.google.android.material.snackbar.Snackbar snackbar = Snackbar.make(((NotificationCorrectionFragment) ((WeakReference) owner.fragmentRef).get()).
                        getView(), R.string.notification_filter_row_sbdelete_info, 0);
                // The action listener is handed this holder, the snackbar and the removed item.
                // Duration 0 is Snackbar.LENGTH_LONG.
                snackbar.setAction(R.string.notification_filter_row_sbdelete_action, new SnackbarActionListener(this, snackbar, item, 6)).show();
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // An unbound holder ignores focus changes entirely and leaves selectedPosition untouched.
        if (getBindingAdapterPosition() > -1) {
            // The selection is read before any change, so both branches compare against the row
            // that was selected when focus moved.
            final int selectedBefore = owner.selectedPosition;
            if (hasFocus) {
                // When this row gains focus while a different valid row was selected, that row is
                // rebound with its own item through updateItemAt, and the selection is refreshed.
                if (selectedBefore != -1 && selectedBefore < owner.getItemCount())
                    if (this.getBindingAdapterPosition() != owner.selectedPosition) {
                        owner.sortedList.updateItemAt(selectedBefore,
                                owner.sortedList.get(selectedBefore));
                        owner.refreshSelection();
                    }
                // Editing mode is set up only when this row was not already selected. With row 2
                // selected, moving focus from nameField to noteField in row 2 therefore skips the
                // ripple and button changes.
                if (owner.selectedPosition != this.getBindingAdapterPosition()) {
                    UiHelper.setRippleBackground(nameField);
                    UiHelper.setRippleBackground(noteField);
                    // The proposal hint is shown only while the replace text is empty.
                    if (noteField.getText().toString().isEmpty())
                        noteField.setHint(((NotificationCorrectionFragment) ((WeakReference) owner.fragmentRef).get()).getString(R.string.notification_filter_row_notification_edit_proposal));
                    deleteButton.setVisibility(View.INVISIBLE);
                    editButton.setVisibility(View.INVISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                }
                // Set on every focus gain, so a later focus change or save compares against this
                // row.
                owner.selectedPosition = this.getBindingAdapterPosition();
            } else {
                // reset background
                if (selectedBefore != this.getBindingAdapterPosition() && !nameField.isFocused() && !noteField.isFocused()) {
                    nameField.setBackground(null);
                    noteField.setBackground(null);
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        // Action id 6 is EditorInfo.IME_ACTION_DONE. Any other action returns false and is left to
        // default handling.
        if (6 == actionId && this.getBindingAdapterPosition() > -1) {
            saveChanges(view);
            return true;
        }
        return false;
    }

    public final void saveChanges(View view) {
        // Saving proceeds when the user is premium or while the list holds fewer than 2 rows. Otherwise only a
        // message snackbar is shown.
        if (IabActivityAbstract.isPremium()
                || owner.sortedList.size() < 2) {
            // Cleared before any save so that no row stays recorded as selected, even when the
            // holder turns out to be unbound.
            owner.selectedPosition = -1;
            if (view != null) {
                ((InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
            // Read after focus is cleared. A value of -1 means the holder is unbound and nothing
            // is written.
            final int position = this.getBindingAdapterPosition();
            if (position > -1) {
                final NotificationCorrectionEntity item = (NotificationCorrectionEntity) owner.sortedList.get(position);
                long id = item.id;
                final String itemNameField = nameField.getText().toString();
                final String itemNote = noteField.getText().toString();
                // Empty find text: a stored row (id other than -1) is removed through removeItemAt.
                // The blank entry row (id -1) is only rebound, unchanged.
                if (itemNameField.isEmpty()) {
                    if (id != -1)
                        owner.sortedList.removeItemAt(position);
                    else owner.sortedList.updateItemAt(position, item);
                } else {
                    item.find = itemNameField;
                    item.replace = itemNote;
                    // Setting id to 0 turns the blank entry row into a new entry. A fresh blank
                    // row with id -1 for the current group is then added through add, so an
                    // entry row stays available.
                    if (id == -1) {
                        item.id = 0;
                    }
                    owner.sortedList.updateItemAt(position, item);
                    // The group id comes from the fragment's view model, so its notification value
                    // must be set when the blank row is saved. Saving find text "foo" on the blank
                    // row sets its id to 0, updates it, and adds ("", "", -1, groupId).
                    if (id == -1)
                        owner.sortedList.add(new NotificationCorrectionEntity("", "", -1L,
                                ((NotificationGroupEntity) ((NotificationCorrectionFragment) ((WeakReference) owner.fragmentRef).get()).
                                        viewModel.notification.getValue()).getId()));
                }
                owner.refreshSelection();
            }
        } else {
            // Without premium and with 2 or more rows, nothing is saved. A string resource found
            // by name through StringDecoder is shown in a long snackbar, and any exception on the
            // way is swallowed.
            try {
                final int id = ((NotificationCorrectionFragment) ((WeakReference) owner.fragmentRef).get())
                        .getResources()
                        .getIdentifier(StringDecoder.decode(2, new byte[]{111,
                                103, 117, 117, 99, 105, 103, 97, 112, 113, 118, 107, 104, 107, 101, 99, 118,
                                107, 113, 112, 97, 104, 116, 103, 103, 97, 118, 103, 122, 118}),
                                "string",
                                ((NotificationCorrectionFragment) ((WeakReference) owner.fragmentRef).get())
                                        .getContext().getPackageName());
                Snackbar.make(((NotificationCorrectionFragment) ((WeakReference) owner.fragmentRef).get())
                                .getView(), id, 0)
                        .show();
            } catch (Exception ignored) {
            }
        }
    }
}
