/*
 * Row holder for one blood oxygen reading in the details list, which handles the row's delete and
 * select taps. Both handlers change the owning DetailsAdapter's items and selectedPosition, and
 * they reach the details fragment through the adapter's weak reference to update its chart
 * selection, its chart entries and its scroll position. Deleting also queues work on the
 * database's secondary executor, rebuilds the chart from memory and offers an undo snackbar that
 * receives every value needed to put the row back.
 */
package ui.bloodoxygen;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import chart.BloodOxygenChartData;
import app.device.AppContext;
import app.pulse.UndoClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDetailsFragment;

import java.util.List;

public final class BloodOxygenRowHolder extends ListItemViewHolder implements View.OnClickListener {
    /**
     * Adapter that created this holder; it owns the list, the selection index and the fragment
     * reference used in onClick.
     */
    public final DetailsAdapter adapter;

    public final ConstraintLayout container;
    public final MaterialTextView timeText;

    public final MaterialTextView valueText;

    public final MaterialButton deleteButton;

    public BloodOxygenRowHolder(@NonNull DetailsAdapter adapter, @NonNull View itemView) {
        super(itemView);

        this.adapter = adapter;

        // The views are looked up once here and reused on every bind; the adapter skips
        // suppressLayout when container is null.
        container = itemView.findViewById(R.id.root_layout);

        timeText = itemView.findViewById(R.id.time_text);
        valueText = itemView.findViewById(R.id.value_text);

        deleteButton = itemView.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this);

        // The card acts as the tap target for selecting the row, and the delete button is the tap
        // target for deleting it.
        MaterialCardView selectButton = itemView.findViewById(R.id.select_button);
        selectButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.delete_button) {
            // RecyclerView returns NO_POSITION (-1) while the holder is detached or its position
            // is pending, so such taps do nothing.
            if (getBindingAdapterPosition() > -1) {
                BloodOxygenEntity heartRate = (BloodOxygenEntity) adapter.items.get(getBindingAdapterPosition());
                int oldPosition = getBindingAdapterPosition();
                // Recorded before the removal so that undo knows whether the deleted row was the
                // selected one.
                boolean changeSelection = oldPosition == adapter.selectedPosition;
                if (changeSelection) {
                    // Deleting the selected row clears the selection in both the list and the
                    // chart.
                    adapter.selectedPosition = -1;
                    ((BloodOxygenDetailsFragment) adapter.fragmentRef.get()).binding.detailsChart.setSelectedEntity(null);
                } else if (oldPosition < adapter.selectedPosition) {
                    // A row removed above the selection shifts the selected row up by one, so the
                    // index is decremented to keep it on the same item. For example, deleting row
                    // 2 while row 5 is selected leaves row 4 selected.
                    adapter.selectedPosition--;
                }
                adapter.items.remove(heartRate);
                List entries = ((BloodOxygenChartData) ((BloodOxygenDetailsFragment) adapter.fragmentRef.get()).chartData.getValue()).entries;
                // The entry's chart index is taken before removal so that undo can reinsert it at
                // the same place.
                int oldIndex = entries.indexOf(heartRate);
                entries.remove(heartRate);
                AppContext.INSTANCE.getDatabase();
                // The entity is handed to Com1_2 with argument 27 on the secondary executor, so
                // this work runs off the UI thread.
                AppDatabase.dbHolder.secondary.execute(new io.sentry.android.core.Com1_2(heartRate, 27));

                // With force set to false, the chart is rebuilt from the in-memory entries, which
                // already lack the deleted reading.
                adapter.loadData(false, false);
                Snackbar snackbar = Snackbar.make(((BloodOxygenDetailsFragment) adapter.fragmentRef.get()).getView(), R.string.message_reading_deleted, 0);
                // The undo listener receives the reading, the selection flag, both old positions
                // and the shared entries list, so it can reverse each step above.
                snackbar.setAction(R.string.action_undo, new UndoClickListener(adapter, snackbar, heartRate, changeSelection, oldPosition, oldIndex, entries, 2));
                snackbar.show();
            }
        } else if (viewId == R.id.select_button && getBindingAdapterPosition() > -1) {
            // The previous selection is redrawn first so that its row loses its selected state.
            adapter.notifyItemChanged(adapter.selectedPosition);
            // Tapping the row that is already selected toggles the selection off instead of
            // reselecting it.
            if (adapter.selectedPosition != getBindingAdapterPosition()) {
                adapter.selectedPosition = getBindingAdapterPosition();
                BloodOxygenEntity entity = (BloodOxygenEntity) adapter.items.get(getBindingAdapterPosition());
                BloodOxygenDetailsFragment fragment = (BloodOxygenDetailsFragment) adapter.fragmentRef.get();
                fragment.binding.detailsChart.setSelectedEntity(entity);
                // The chart width is split into 24 hourly slots, and the integer division happens
                // before the multiply. For example, a 2400 px child, a 1000 px viewport and hour
                // 10 give 100 * 10 - 500 = 500.
                if (((BloodOxygenDetailsFragment) adapter.fragmentRef.get()).binding.detailsChart.isScrollable()) {
                    // Scroll the chart so that the selected hour ends up in the middle
                    ((BloodOxygenDetailsFragment) adapter.fragmentRef.get()).binding.scrollView.smoothScrollTo(((BloodOxygenDetailsFragment) adapter.fragmentRef.get()).binding.scrollView.getChildAt(0).getWidth() / 24 * entity.hour - ((BloodOxygenDetailsFragment) adapter.fragmentRef.get()).binding.scrollView.getWidth() / 2, 0);
                }
                // selectedPosition now holds the new index, so this redraws the newly selected row
                // as selected.
                adapter.notifyItemChanged(adapter.selectedPosition);
            } else {
                adapter.selectedPosition = -1;
                ((BloodOxygenDetailsFragment) adapter.fragmentRef.get()).binding.detailsChart.setSelectedEntity(null);
            }
        }
    }
}
