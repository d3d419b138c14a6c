/*
 * Shows an editable, sorted list of notification title and body pairs and keeps it in step with
 * the host activity's notification list. The fragment shares a view model with its activity,
 * observes its settings through a CorrectionObserver, and fills a RecyclerView through
 * CorrectionAdapter. saveCorrections(true) rebuilds the SortedList from the activity's list plus
 * one placeholder row with id -1, and saveCorrections(false) only rebinds rows. Rows accept edits
 * only while the settings report both monitoring and correction. After a row commit, delete, undo
 * or focus move, persistItems writes every item except the placeholder back into the activity's
 * list in sorted order.
 */
package hu.selronia.haylou.hello.ui.notifications;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;
import java.text.Collator;

import unnamed.CorrectionObserver;
import unnamed.NotificationEditCorrectionBinding;
import unnamed.NotificationEditText;
import app.notification.filter.NotificationEditViewModel;
import unnamed.NotificationItem;
import unnamed.NotificationSettings;
import androidx.lifecycle.ViewModelProvider;
import unnamed.BindingComponentHolder;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ChartMath;
import androidx.recyclerview.widget.SortedList;

/**
 * Holds the list screen; the adapter reaches back into it through a WeakReference for the
 * activity, view model, root view and strings, so these fields must stay set while rows are bound.
 */
public final class NotificationEditCorrectionFragment
    extends BaseFragmentAbstract
    implements View.OnClickListener
{

    public NotificationEditActivity activity;
    public NotificationEditViewModel viewModel;
    public NotificationEditCorrectionBinding binding;
    public RecyclerView recyclerView;
    /**
     * Created in onViewCreated and nulled in onDestroy after its list and references are cleared.
     */
    public CorrectionAdapter adapter;

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(2131492955, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if this fragment is hosted by any other activity
        // type.
        activity = (NotificationEditActivity) getActivity();
        // Scoping to the activity gives the same view model instance that other owners of this
        // activity get, so settings are shared rather than per fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(NotificationEditViewModel.class);
        // Binds the view returned by onCreateView, so the binding type must match that layout.
        binding = (NotificationEditCorrectionBinding) BindingComponentHolder.bind(getView());

        // Without a lifecycle owner the layout's LiveData expressions would not refresh when the
        // view model changes.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        // The observer is tied to the view lifecycle, so it stops receiving settings once the view
        // is destroyed and is not called again on a dead binding.
        viewModel.settings.observe(getViewLifecycleOwner(), new CorrectionObserver(this));

        // append a styled suffix to the title
        String title = binding.titleText.getText() + " (" + getString(2131886497) + ")";
        // The span starts at the length of the original title and ends at the end of the combined
        // text, so only the appended suffix is styled; with a title of length 5 and a suffix
        // string "x", the text "Rules (x)" has length 9 and the span covers 5 to 9.
        SpannableString spannable = new SpannableString(title);
        TextAppearanceSpan styleSpan = new TextAppearanceSpan(getContext(), 2131952165);
        // SPAN_EXCLUSIVE_INCLUSIVE lets text later inserted at the span's end take the same style.
        spannable.setSpan(styleSpan, binding.titleText.getText().length(), title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.titleText.setText(spannable);




        // recyclerView
        recyclerView = getView().findViewById(2131296953);
            // Layout manager
        LinearLayoutManager dashLayoutManager = new LinearLayoutManager(getActivity());
        // Prefetch lets the layout manager bind rows ahead of scrolling.
        dashLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(dashLayoutManager);
            // cache
        recyclerView.setItemViewCacheSize(14);
            // item animator
        DefaultItemAnimator itemAnim = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnim);
        // The divider follows the layout manager's orientation, so dividers appear between rows of
        // the vertical list.
        DividerItemDecoration decor = new DividerItemDecoration(recyclerView.getContext(), dashLayoutManager.getOrientation());
        recyclerView.addItemDecoration(decor);
            // adapter
        adapter = new CorrectionAdapter(this);
        recyclerView.setAdapter(adapter);



        // Buttons
        binding.cancelButton.setOnClickListener(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references lets the activity and rows be collected after the fragment is
        // destroyed.
        activity = null;
        if (adapter != null) {
            // remove weak
            adapter.fragmentRef = null;
            // sortedList
            adapter.sortedList.clear();
            adapter.sortedList = null;
            // collator
            adapter.collator = null;
            adapter = null;
        }

        if (recyclerView != null) {
            // Only attached children are visited, and each cast holds because onCreateViewHolder
            // creates nothing but EditViewHolder.
            for (int i = 0, childCount = recyclerView.getChildCount(); i < childCount; i++) {
                CorrectionAdapter.EditViewHolder h = (CorrectionAdapter.EditViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                h.itemView.setOnClickListener(null);
                h.titleEdit.setOnFocusChangeListener(null);
                h.titleEdit.setOnEditorActionListener(null);
                h.titleEdit = null;
                h.editButton.setOnClickListener(null);
                h.editButton = null;
                h.deleteButton.setOnClickListener(null);
                h.deleteButton = null;
            }
            recyclerView = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A click on the view with this id only re-reads the settings flags and rebinds rows;
            // any other id is ignored.
            case 2131296949:
                saveCorrections(false);
                break;
        }
    }

    /**
     * @param save true to reload the list from the activity's items, false to only redraw it
     */
    public void saveCorrections(boolean save) {
        // Update the editable correction states
        NotificationSettings n = viewModel.settings.getValue();
        // Requires the settings LiveData to already hold a value, otherwise getValue returns null
        // and this line throws.
        binding.setMonitoring(n.isMonitoring());
        binding.setCorrection(n.isCorrection());

        if (save) {
            CorrectionAdapter a = adapter;
            // Batching gathers the clear and the adds so the RecyclerView gets merged
            // notifications once endBatchedUpdates runs.
            a.sortedList.beginBatchedUpdates();
            a.sortedList.clear();
            // A null or empty activity list leaves only the placeholder row in the list.
            if (a.fragmentRef.get().activity.getNotificationList() != null
                && !a.fragmentRef.get().activity.getNotificationList().isEmpty()) {
                a.sortedList.addAll(a.fragmentRef.get().activity.getNotificationList());
            }
            // the placeholder row for a new entry
            NotificationItem placeholder = new NotificationItem(-1L,
                a.fragmentRef.get().viewModel.settings.getValue().getId(), "", "");
            // The placeholder has an empty title and body, so compare places it after every entry,
            // and it becomes the last row.
            a.sortedList.add(placeholder);
            a.sortedList.endBatchedUpdates();
        } else {
            // redraw the list
            adapter.notifyDataSetChanged();
        }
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

    /**
     * Static so it holds no implicit reference to the fragment; the fragment is reached only
     * through fragmentRef, which onDestroy nulls.
     */
    public static class CorrectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public WeakReference<NotificationEditCorrectionFragment> fragmentRef;
        /**
         * Collator compares strings by the default locale's rules, so order follows that locale
         * rather than raw character codes.
         */
        public Collator collator = Collator.getInstance();
        /**
         * -1 means no row is being edited; onFocusChange sets it and commitEdit resets it.
         */
        public int focusedPosition = -1;


        public SortedList<NotificationItem> sortedList = new SortedList<>(NotificationItem.class, new SortedList.Callback<NotificationItem>() {

            /**
             * Orders the items by title, then by body; an empty title or body sorts last
             *
             * @param a first notification
             * @param b second notification
             * @return first bigger, equal or smaller
             */
            @Override
            public int compare(NotificationItem a, NotificationItem b) {
                // entries with an empty title sort last
                if (a.title.isEmpty() && b.title.isEmpty()) {
                    // Both titles empty: a non-empty body sorts first, e.g. ("", "x") before ("",
                    // ""), and two non-empty bodies are compared with the collator.
                    if (a.body.isEmpty() && !b.body.isEmpty()) {
                        return +1;
                    } else if (!a.body.isEmpty() && b.body.isEmpty()) {
                        return -1;
                    } else {
                        return collator.compare(a.body, b.body);
                    }
                } else if (a.title.isEmpty() && !b.title.isEmpty()) {
                    // One title empty: the entry with a title sorts first, e.g. ("b", "") before
                    // ("", "z").
                    return +1;
                } else if (!a.title.isEmpty() && b.title.isEmpty()) {
                    return -1;
                } else {
                    // alphabetical order comparison
                    int result = collator.compare(a.title, b.title);
                    // Equal titles fall back to comparing bodies, so ("a", "1") sorts before ("a",
                    // "2").
                    if (result == 0) {
                        result = collator.compare(a.body, b.body);
                    }
                    return result;
                }
            }

            @Override
            public void onInserted(int position, int count) {
                CorrectionAdapter.this.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                CorrectionAdapter.this.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                CorrectionAdapter.this.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public boolean areItemsTheSame(NotificationItem t1, NotificationItem t2) {
                // Identity comparison means two separate objects with equal fields count as
                // different items, so adding a copy inserts a second row instead of replacing.
                return t1 == t2;
            }

            @Override
            public void onChanged(int position, int count) {
                CorrectionAdapter.this.notifyItemRangeChanged(position, count);
            }

            @Override
            public boolean areContentsTheSame(NotificationItem t1, NotificationItem t2) {
                // Used by SortedList to decide whether a matched item's row needs rebinding; body
                // may be null on both sides, but title must be non-null.
                return t1.id == t2.id && t1.deviceId == t2.deviceId
                    && t1.title.equals(t2.title)
                    && ((t1.body == null && t2.body == null) || (t1.body != null && t1.body.equals(t2.body)));
            }
        });

        public CorrectionAdapter(NotificationEditCorrectionFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public int getItemCount() {
            // onDestroy sets sortedList to null, so this reports zero rows afterwards instead of
            // throwing.
            if (sortedList != null) {
                return sortedList.size();
            }
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same layout and viewType is ignored, so each holder is an
            // EditViewHolder.
            View view = ChartMath.inflate(parent, 2131493081, parent, false);
            return new EditViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
            EditViewHolder holder = (EditViewHolder) _holder;

            NotificationSettings n = fragmentRef.get().viewModel.settings.getValue();
            // Rows accept edits only when monitoring and correction are both on; either flag off
            // disables both editors and both buttons.
            boolean editable = n.isMonitoring() && n.isCorrection();

            holder.titleEdit.setEnabled(editable);
            // Clearing the background removes any edit border a recycled holder kept from
            // onFocusChange.
            holder.titleEdit.setBackground(null);
            holder.bodyEdit.setEnabled(editable);
            holder.bodyEdit.setBackground(null);
            holder.editButton.setEnabled(editable);
            holder.deleteButton.setEnabled(editable);


            NotificationItem item = sortedList.get(position);

            // the placeholder row for a new entry has ID -1
            holder.titleEdit.setText(item.title);
            holder.bodyEdit.setText(item.body);
            // The placeholder shows only the edit button, and its body hint is set once, on a
            // holder with no hint yet.
            if (item.id == -1) {
                holder.confirmButton.setVisibility(View.INVISIBLE);
                holder.deleteButton.setVisibility(View.INVISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
                if (holder.bodyEdit.getHint() == null) {
                    holder.bodyEdit.setHint(fragmentRef.get().getString(2131886462));
                }
            } else {
                // A real item with an empty body shows no hint, so a recycled holder does not keep
                // the placeholder prompt.
                if (holder.bodyEdit.getText().toString().isEmpty()) {
                    holder.bodyEdit.setHint(null);
                }
                holder.editButton.setVisibility(View.INVISIBLE);
                holder.confirmButton.setVisibility(View.INVISIBLE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Rewrites the activity's list from the SortedList, skipping the id -1 placeholder, so the
         * activity's list ends in display order; with no activity list nothing is saved.
         */
        public void persistItems() {
            if (fragmentRef.get().activity.getNotificationList() == null) {
                return;
            }
            fragmentRef.get().activity.getNotificationList().clear();
            for (int i = 0; i < sortedList.size(); i++) {
                NotificationItem n = sortedList.get(i);
                if (n.id != -1) {
                    fragmentRef.get().activity.getNotificationList().add(n);
                }
            }
        }

        /**
         * Inner class so it can read and change the adapter's sortedList and focusedPosition
         * directly.
         */
        public class EditViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener
        {

            public NotificationEditText titleEdit;
            public NotificationEditText bodyEdit;
            public AppCompatImageButton deleteButton;
            public AppCompatImageButton confirmButton;
            public AppCompatImageButton editButton;

            /**
             * Constructor
             *
             * @param notificationItemView holding items
             */
            public EditViewHolder(View notificationItemView) {
                // The holder itself listens to both editors, all three buttons and the whole row.
                super(notificationItemView);
                titleEdit = notificationItemView.findViewById(2131296939);
                titleEdit.setOnFocusChangeListener(this);
                titleEdit.setOnEditorActionListener(this);

                bodyEdit = notificationItemView.findViewById(2131296940);
                bodyEdit.setOnFocusChangeListener(this);
                bodyEdit.setOnEditorActionListener(this);

                confirmButton = notificationItemView.findViewById(2131296938);
                confirmButton.setOnClickListener(this);

                deleteButton = notificationItemView.findViewById(2131296937);
                deleteButton.setOnClickListener(this);

                editButton = notificationItemView.findViewById(2131296936);
                editButton.setOnClickListener(this);

                notificationItemView.setOnClickListener(this);
            }

            public final void commitEdit(View v) {
                // Overlays are dismissed before any other step of the commit.
                fragmentRef.get().getBaseActivity().dismissOverlays();

                boolean deleteSimulation = false;
                if (deleteSimulation) {
                    if (sortedList.size() >= 2) {
                        Snackbar.make(fragmentRef.get().getView(),
                            2131886350, Snackbar.LENGTH_LONG
                        ).show();
                        return;
                    }
                }

                // Resetting the focus marker stops the next onFocusChange from treating this row
                // as an edit still in progress.
                focusedPosition = -1;
                // hide the keyboard
                if (v != null) {
                    // The keyboard is hidden only when a view is given; a null view skips this and
                    // the commit still runs.
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
                // getAdapterPosition is -1 when the holder is not bound to a list position, and
                // then nothing is committed.
                int index = getAdapterPosition();
                if (index > -1) {
                    NotificationItem n = sortedList.get(index);
                    boolean isSearchField = n.id == -1L;
                    String title = titleEdit.getText().toString();
                    String body = bodyEdit.getText().toString();
                    // An empty title discards the row: a real item is removed, while the
                    // placeholder is passed back unchanged so its row is rebound from the stored
                    // empty text.
                    if (title.isEmpty()) {
                        if (isSearchField) {
                            sortedList.updateItemAt(index, n);
                        } else {
                            sortedList.removeItemAt(index);
                        }
                    } else {
                        n.title = title;
                        n.body = body;
                        if (isSearchField) {
                            // Setting the id to 0 turns the placeholder into a real entry, so
                            // persistItems keeps it; typing "Alarm" into the placeholder gives an
                            // item with id 0 and a fresh placeholder with id -1 after it.
                            n.id = 0;
                        }
                        sortedList.updateItemAt(index, n);
                        if (isSearchField) {
                            // add a new placeholder row for the next entry
                            NotificationItem s = new NotificationItem(-1L,
                                fragmentRef.get().viewModel.settings
                                    .getValue().getId(), "", "");
                            sortedList.add(s);
                        }
                    }

                    // Every commit, including a discard, writes the list back to the activity.
                    persistItems();
                }
            }

            // Enter
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action commits; returning true consumes it, while any other action
                // is left to the editor.
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    if (getAdapterPosition() > -1) {
                        commitEdit(v);
                        handled = true;
                    }
                }
                return handled;
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (getAdapterPosition() > -1) {
                    if (hasFocus) {
                        // save edits
                        if (focusedPosition != -1 && focusedPosition < getItemCount()) {
                            if (getAdapterPosition() != focusedPosition) {
                                sortedList.updateItemAt(focusedPosition, sortedList.get(focusedPosition));
                                persistItems();
                            }
                        }
                        // show the editing state on this row
                        if (focusedPosition != getAdapterPosition()) {
                            MediaSessionCompat.showEditBorder(titleEdit);
                            MediaSessionCompat.showEditBorder(bodyEdit);

                            // show the body hint while the body is empty
                            if (bodyEdit.getText().toString().isEmpty()) {
                                bodyEdit.setHint(fragmentRef.get().getString(2131886462));
                            }
                            deleteButton.setVisibility(View.INVISIBLE);
                            editButton.setVisibility(View.INVISIBLE);
                            confirmButton.setVisibility(View.VISIBLE);
                        }
                        focusedPosition = getAdapterPosition();
                    } else if (focusedPosition != getAdapterPosition() && !titleEdit.isFocused() && !bodyEdit.isFocused()) {
                        // Remove borders after editors lost focus
                        titleEdit.setBackground(null);
                        bodyEdit.setBackground(null);
                    }
                }
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case 2131296938:
                        // commit the edit of this row
                        commitEdit(fragmentRef.get().activity.getCurrentFocus());
                        break;
                    case 2131296937:
                        if (getAdapterPosition() > -1) {
                            // The removed item is kept so the undo action can add the same object
                            // back.
                            NotificationItem n = sortedList.get(getAdapterPosition());
                            sortedList.removeItemAt(getAdapterPosition());
                            persistItems();
                            Snackbar sb = Snackbar.make(fragmentRef.get().getView(), 2131886325, Snackbar.LENGTH_LONG);
                            sb.setAction(2131886362, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sb.dismiss();
                                    // push the item back to list
                                    sortedList.add(n);
                                    persistItems();
                                    fragmentRef.get().recyclerView.scrollToPosition(sortedList.indexOf(n));
                                }
                            });
                            sb.show();
                        }
                        break;
                    case 2131296936:
                        // press button to edit
                        titleEdit.requestFocus();
                        // open the keyboard
                        InputMethodManager imm = (InputMethodManager) fragmentRef.get().activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(titleEdit, 0);
                        titleEdit.requestFocus();
                        break;
                }
            }
        }
    }

}
