package adapters;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.dispatch2.LayoutInflaters;
import app.notification.filter.NotificationCorrectionFragment;
import app.notification.filter.NotificationItemHolder;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.NotificationGroupEntity;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.List;

import telvorio.IconItemViewHolder;

/**
 * Mode 2: the notification editor's correction rows (sortedList of NotificationCorrectionEntity,
 * the blank entry row has id -1; selectedPosition is the row in edit mode). Other modes: rows of
 * icon resources (values, an int[]) for the icon editor; the row at selectedIndex is selected and
 * runs the animator.
 */
public final class IconSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public Object fragmentRef;
    public Object animator;
    public Object values;
    public int selectedIndex;
    public SortedList sortedList;
    public int selectedPosition = RecyclerView.NO_POSITION;
    public View.OnClickListener clickListener;
    /** Orders the correction rows (ChipSortCallback), made on first use. */
    public Collator collator;

    public IconSelectionAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        if (mode == 2) {
            return sortedList == null ? 0 : sortedList.size();
        }
        return values == null ? 0 : ((int[]) values).length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mode == 2) {
            View itemView = LayoutInflaters.inflate(parent, R.layout.row_notification_correction, parent, false);
            return new NotificationItemHolder(this, itemView);
        }
        View itemView = LayoutInflaters.inflate(parent, R.layout.bottom_editor_action_icon_row, parent, false);
        return new IconItemViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (mode == 2) {
            bindCorrection((NotificationItemHolder) viewHolder, position);
            return;
        }
        IconItemViewHolder holder = (IconItemViewHolder) viewHolder;
        holder.icon.setImageResource(((int[]) values)[position]);
        boolean selected = position == selectedIndex;
        holder.icon.setSelected(selected);
        AnimatorSet set = (AnimatorSet) animator;
        if (selected && set != null) {
            if (set.isStarted()) set.end();
            set.setTarget(holder.icon);
            set.start();
        }
    }

    /** Rows can be edited only while the group monitors and corrects; the blank entry row offers edit only. */
    private void bindCorrection(NotificationItemHolder holder, int position) {
        NotificationCorrectionFragment fragment = (NotificationCorrectionFragment) ((WeakReference) fragmentRef).get();
        NotificationGroupEntity group = (NotificationGroupEntity) fragment.viewModel.notification.getValue();
        boolean editable = group.isMonitoring() && group.isCorrection();
        holder.nameField.setEnabled(editable);
        holder.nameField.setBackground(null);
        holder.noteField.setEnabled(editable);
        holder.noteField.setBackground(null);
        holder.editButton.setEnabled(editable);
        holder.deleteButton.setEnabled(editable);
        NotificationCorrectionEntity item = (NotificationCorrectionEntity) sortedList.get(position);
        holder.nameField.setText(item.find);
        holder.noteField.setText(item.replace);
        holder.clearButton.setVisibility(View.INVISIBLE);
        if (item.id == -1) {
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.editButton.setVisibility(View.VISIBLE);
            if (holder.noteField.getHint() == null) {
                holder.noteField.setHint(fragment.getString(R.string.notification_filter_row_notification_edit_proposal));
            }
        } else {
            if (holder.noteField.getText().toString().isEmpty()) {
                holder.noteField.setHint(null);
            }
            holder.editButton.setVisibility(View.INVISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /** The rows (not the blank entry row) written back into the editor's options, in list order. */
    public final void refreshSelection() {
        List options = (List) ((NotificationCorrectionFragment) ((WeakReference) fragmentRef).get()).viewModel.options.getValue();
        options.clear();
        for (int i = 0; i < sortedList.size(); i++) {
            NotificationCorrectionEntity item = (NotificationCorrectionEntity) sortedList.get(i);
            if (item.id != -1) {
                options.add(item);
            }
        }
    }
}
