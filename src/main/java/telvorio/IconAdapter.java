/*
 * Binds icon rows for one of two owners selected by mode. Mode 0 shows IconEntry items from an
 * IconPickerDialog; any other mode shows entries from a NotificationEditSettingsFragment. Both
 * owners are reached through a weak reference and share the selectedPosition index. One
 * AnimatorSet is replayed on whichever row is bound as selected. In mode 0, IconViewHolder writes
 * selectedPosition on click and IconPickerDialog reads it back as its result.
 */
package telvorio;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.LayoutInflaters;
import app.notification.filter.NotificationEditSettingsFragment;
import app.notification.filter.NotificationItemViewHolder;

import hu.selronia.haylou.hello.R;

import java.lang.ref.WeakReference;

public final class IconAdapter extends RecyclerView.Adapter {
    public final int mode;
    /**
     * Weak, so the adapter does not keep its owner alive. IconPickerDialog.onDestroy clears and
     * nulls it.
     */
    public WeakReference owner;
    /**
     * Index into the owner's item array. IconPickerDialog.setupContent sets it to the matching
     * entry, or to 0 when none matches.
     */
    public int selectedPosition;
    /**
     * A single animator shared by all rows. Binding a selected row ends any run in progress and
     * retargets it, so at most one row animates.
     */
    public AnimatorSet animator;

    public IconAdapter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // Returns 0 until the owner reference has been set.
                if (owner != null) {
                    IconPickerDialog owner = (IconPickerDialog) this.owner.get();
                    return owner.items.length;
                }
                return 0;
            default:
                // Returns 0 when the reference is unset or its fragment has been collected.
                if (owner != null) {
                    if( owner.get() != null ) {
                        NotificationEditSettingsFragment owner = (NotificationEditSettingsFragment) this.owner.get();
                        return owner.uimanagerScrollers.length;
                    }
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                IconViewHolder h = (IconViewHolder) holder;
                h.icon.setImageDrawable(((IconPickerDialog) owner.get()).items[position].icon);
                // The description is the type string with ALERT_ removed and underscores turned
                // into spaces. For example, ALERT_NEW_MAIL reads NEW MAIL.
                h.icon.setContentDescription(((IconPickerDialog) owner.get()).items[position].type.toString().replace("ALERT_", "").replace("_", " "));
                boolean isSelected = position == selectedPosition;
                h.icon.setSelected(isSelected);
                // Only the selected row animates. A running animation is ended before it is moved
                // to the newly bound view, and any exception from the animator is swallowed.
                if( isSelected && animator != null ) {
                    try {
                        if (animator.isStarted()) animator.end();
                        animator.setTarget(h.icon);
                        animator.start();
                    } catch (Exception e) {
                        //ignored
                    }
                }
                break;

            default:
                NotificationItemViewHolder h1 = (NotificationItemViewHolder) holder;
                if( owner.get() != null ) {
                    NotificationEditSettingsFragment owner = (NotificationEditSettingsFragment) this.owner.get();
                    h1.imageView.setImageDrawable(owner.uimanagerScrollers[position].icon);
                    // Rows are enabled and selectable only when enabledFlag equals Boolean.TRUE. A
                    // null or false value disables every row and clears its selected state.
                    if (Boolean.TRUE.equals(owner.binding.enabledFlag)) {
                        h1.imageView.setEnabled(true);
                        boolean isSelected1 = position == selectedPosition;
                        h1.imageView.setSelected(isSelected1);
                        if (isSelected1 && animator != null) {
                            try {
                                if (animator.isStarted()) animator.end();
                                animator.setTarget(h1.imageView);
                                // The start is delayed by the platform's medium animation
                                // duration; mode 0 starts without a delay.
                                animator.setStartDelay(owner.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                                animator.start();
                            } catch (Exception e) {
                                //ignored
                            }
                        }
                    } else {
                        h1.imageView.setEnabled(false);
                        h1.imageView.setSelected(false);
                    }
                }
                break;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mode picks both the row layout and the holder type, which must agree with the cast in
        // onBindViewHolder.
        switch (mode) {
            case 0:
                View itemView = LayoutInflaters.inflate(parent, R.layout.bottom_editor_action_icon_row, parent, false);
                return new IconViewHolder(this, itemView);
            default:
                View itemView1 = LayoutInflaters.inflate(parent, R.layout.row_dialog_notification, parent, false);
                return new NotificationItemViewHolder(this, itemView1);
        }
    }
}
