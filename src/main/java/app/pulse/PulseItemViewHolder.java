/*
 * Binds one row of the pulse details list and handles clicks on its remove button and its card.
 * Remove takes the row's `PulseEntity` out of the adapter list and the chart's entry list. It then
 * runs a `RunnableTask` built from that entity on the database executor, reloads the adapter and
 * shows a snackbar with an undo action that gets the old positions. A card tap toggles selection:
 * it updates the adapter's `selectedPosition`, marks the entity in the details chart and, when the
 * chart scrolls, scrolls it to that entity's hour.
 */
package app.pulse;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audio.RunnableTask;
import app.device.AppContext;

import chart.PulseChartData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.ui.pulse.PulseDetailsFragment;

import java.util.List;

public final class PulseItemViewHolder extends ListItemViewHolder implements View.OnClickListener {
    public final DetailsAdapter adapter;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView subtitleView;
    public final MaterialButton removeButton;
    public final MaterialTextView titleView;

    /**
     * The button and the card share this holder as their listener, and `onClick` tells them apart
     * by view id.
     */
    public PulseItemViewHolder(DetailsAdapter detailsAdapter, View view) {
        super(view);
        this.adapter = detailsAdapter;
        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.root_layout);
        this.titleView = (MaterialTextView) view.findViewById(R.id.pulse_details_day_title);
        this.subtitleView = (MaterialTextView) view.findViewById(R.id.pulse_details_setting_hint);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.remove_button);
        this.removeButton = materialButton;
        materialButton.setOnClickListener(this);
        ((MaterialCardView) view.findViewById(R.id.sleep_details_list_item)).setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.remove_button) {
            // A position of -1 means the holder currently has no adapter position, so the click is
            // ignored.
            if (getBindingAdapterPosition() <= -1) {
                return;
            }
            DetailsAdapter detailsAdapter = this.adapter;
            PulseEntity pulseEntity = (PulseEntity) detailsAdapter.dataList.get(getBindingAdapterPosition());
            int bindingAdapterPosition = getBindingAdapterPosition();
            // `z` records whether the removed row was the selected one. It is passed on to the
            // undo listener together with the old position.
            boolean z = bindingAdapterPosition == detailsAdapter.selectedPosition;
            // Example: with the selection at 5, removing row 2 makes it 4, removing row 5 clears
            // it to -1, and removing row 7 leaves it at 5.
            if (z) {
                detailsAdapter.selectedPosition = -1;
                ((PulseDetailsFragment) detailsAdapter.fragmentRef.get()).binding.detailsChart.setSelectedEntity(null);
            } else if (bindingAdapterPosition < detailsAdapter.selectedPosition) {
                detailsAdapter.selectedPosition--;
            }
            // Removes by object, so the first list element equal to the entity is the one that
            // goes.
            detailsAdapter.dataList.remove(pulseEntity);
            List entries = ((PulseChartData) ((PulseDetailsFragment) detailsAdapter.fragmentRef.get()).chartData.getValue()).entries;
            // `indexOf` is read before the removal, so undo gets the entity's old place in the
            // chart list. It is -1 if that list did not contain the entity.
            int indexOf = entries.indexOf(pulseEntity);
            entries.remove(pulseEntity);
            RunnableTask runnableTask = new RunnableTask(pulseEntity, 7);
            AppContext.INSTANCE.getDatabase();
            // The task runs on the database holder's secondary executor. The in-memory lists above
            // have already changed by the time it starts.
            AppDatabase.dbHolder.secondary.execute(runnableTask);
            detailsAdapter.reload(false, false);
            Snackbar snackbar = Snackbar.make(((PulseDetailsFragment) detailsAdapter.fragmentRef.get()).getView(), R.string.afitohu_deleted, 0);
            // The undo listener receives the adapter, the snackbar, the entity, the was-selected
            // flag, the adapter position, the chart index, the chart entry list and variant 0.
            snackbar.setAction(R.string.undo, new UndoClickListener(detailsAdapter, snackbar, pulseEntity, z, bindingAdapterPosition, indexOf, entries, 0));
            snackbar.show();
        } else if (id == R.id.sleep_details_list_item && getBindingAdapterPosition() > -1) {
            DetailsAdapter detailsAdapter2 = this.adapter;
            // Redraws the previously selected row first, so its look is refreshed whether this tap
            // selects a new row or deselects the same one.
            detailsAdapter2.notifyItemChanged(detailsAdapter2.selectedPosition);
            // Tapping a different row selects it. Tapping the selected row again skips this block
            // and clears the selection below.
            if (this.adapter.selectedPosition != getBindingAdapterPosition()) {
                this.adapter.selectedPosition = getBindingAdapterPosition();
                PulseEntity pulseEntity2 = (PulseEntity) this.adapter.dataList.get(getBindingAdapterPosition());
                ((PulseDetailsFragment) this.adapter.fragmentRef.get()).binding.detailsChart.setSelectedEntity(pulseEntity2);
                // Only a scrollable chart is moved. The target x is the hour times a 24th of the
                // content width, minus half the visible width. Example: content 2400 and view 600
                // put hour 10 at 10*100-300 = 700.
                if (((PulseDetailsFragment) this.adapter.fragmentRef.get()).binding.detailsChart.isScrollable()) {
                    // Center the selected hour in the scrolled chart
                    ((PulseDetailsFragment) this.adapter.fragmentRef.get()).binding.scroll.smoothScrollTo((pulseEntity2.hour * (((PulseDetailsFragment) this.adapter.fragmentRef.get()).binding.scroll.getChildAt(0).getWidth() / 24)) - (((PulseDetailsFragment) this.adapter.fragmentRef.get()).binding.scroll.getWidth() / 2), 0);
                }
                DetailsAdapter detailsAdapter3 = this.adapter;
                // Redraws the newly selected row so it shows as selected.
                detailsAdapter3.notifyItemChanged(detailsAdapter3.selectedPosition);
                return;
            }
            // Second tap on the selected row: the selection is cleared and the chart's marked
            // entity is removed.
            this.adapter.selectedPosition = -1;
            ((PulseDetailsFragment) this.adapter.fragmentRef.get()).binding.detailsChart.setSelectedEntity(null);
        }
    }
}
