/*
 * Shows one battery record row and handles clicks on its two clickable parts, the discard button
 * and the card. Discarding removes the entity from the adapter's differ and shifts or clears the
 * adapter's selectedPosition so the chart still points at a valid row. It then refreshes the list
 * and chart, hands the entity to a TaskRunner on the secondary executor, and offers an undo
 * snackbar. Tapping the card moves the selection to this row and reloads the chart. Both paths
 * read state from the BatteryDetailsAdapter that currently binds this holder, and reach the
 * fragment through its fragmentRef.
 */
package app.ui.settings2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.call.adapter.ActionClickListener;
import app.device.AppContext;
import app.task2.TaskRunner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemViewHolder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.ui.main.BatteryDetailsFragment;

import java.util.concurrent.ExecutorService;

public final class BatteryViewHolder extends ListItemViewHolder implements View.OnClickListener {
    public final ConstraintLayout container;
    public final MaterialTextView labelView1;
    public final MaterialTextView valueView1;
    public final MaterialTextView labelView2;
    public final MaterialTextView valueView2;
    public final LinearProgressIndicator progressBar;

    /**
     * Child views are looked up once here. The holder is the click listener for both the button
     * and the card, and onClick tells them apart by view id.
     */
    public BatteryViewHolder(View itemView) {
        super(itemView);

        container = itemView.findViewById(R.id.layout_container);
        labelView1 = itemView.findViewById(R.id.label1);
        valueView1 = itemView.findViewById(R.id.value1);
        labelView2 = itemView.findViewById(R.id.label2);
        valueView2 = itemView.findViewById(R.id.value2);
        progressBar = itemView.findViewById(R.id.linear_progress_bar);

        MaterialButton discardButton = itemView.findViewById(R.id.button_discard);
        discardButton.setOnClickListener(this);
        MaterialCardView cardView = (MaterialCardView) itemView.findViewById(R.id.layout_card);
        cardView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_discard) {
            // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
            // unbound or its position is pending, so clicks in that window are ignored.
            if (getBindingAdapterPosition() > -1) {
                BatteryDetailsAdapter adapter = (BatteryDetailsAdapter) getBindingAdapter();
                BatteryEntity item =
                        (BatteryEntity) ((BatteryDetailsAdapter) getBindingAdapter()).differ.get(getBindingAdapterPosition());
                // remember changes if we need to undo
                int deletedIndex = getBindingAdapterPosition();
                // selectedPos is the selection the undo action should restore; it stays -1 when no
                // row was selected before the delete.
                int selectedPos = -1;
                if (adapter.selectedPosition > -1) {
                    // if the item shown on Chart is during removal
                    if (adapter.selectedPosition == deletedIndex) {
                        // if there is at least one others left after removal
                        if (deletedIndex < adapter.getItemCount() - 1) {
                            // After removal the next row slides into deletedIndex, so keeping the
                            // same index selects it. For example, with 5 rows and row 2 selected
                            // and deleted, 2 < 4 holds and selectedPosition stays 2, which is now
                            // the former row 3.
                            adapter.selectedPosition = deletedIndex; // reload Chart with next one
                        } else {
                            // clear decorations and reload(clear) the Charts
                            adapter.selectedPosition = -1; // the last item is being removed
                            ((BatteryDetailsFragment) adapter.fragmentRef.get()).binding.chartView
                                    .setChartData(null, null, null);
                            ((BatteryDetailsFragment) adapter.fragmentRef.get()).binding.chartView
                                    .setChartData(null, null, null);
                        }
                        // Undo should re-select the deleted row itself, which returns to
                        // deletedIndex.
                        selectedPos = deletedIndex;
                    } else {
                        selectedPos = adapter.selectedPosition;
                        if (adapter.selectedPosition > deletedIndex) {
                            // Rows after the deleted one move up by one. For example, with
                            // selection 4 and row 1 deleted, the selection becomes 3, while
                            // selectedPos keeps 4 for undo.
                            adapter.selectedPosition--;
                        }
                    }
                }
                // temporarily push the DB changes to differ
                adapter.differ.remove(item);
                // clear decorations
                ((BatteryDetailsFragment) adapter.fragmentRef.get()).binding.recyclerView.invalidateItemDecorations();
                // Rebinding every row also redraws the selection highlight, whose index may have
                // shifted above.
                adapter.notifyDataSetChanged();
                // remove decorators and reload the Chart
                adapter.addChargingRecord(adapter.selectedPosition);
                // remove the record from the DB (in background thread)
                AppContext.INSTANCE.getDatabase().getClass();
                // This is queued only after the in-memory list and chart are updated, so the
                // screen changes before the database work runs.
                AppDatabase.dbHolder.secondary.execute(new TaskRunner(item, 28));

                // The battery screen has no coordinator of its own: the snackbar finds its parent
                // from the fragment's root view.
                View parentLayout = ((BatteryDetailsFragment) adapter.fragmentRef.get()).getView();
                // The undo action receives the adapter, the removed entity and selectedPos.
                // DatabaseTask, which takes such a listener, casts its target back to the adapter
                // and re-adds the entity with that selection.
                Snackbar.make(parentLayout, R.string.snackbar_deleted,
                        Snackbar.LENGTH_LONG)
                        .setAction(R.string.action_undo, new ActionClickListener(adapter, item, selectedPos))
                        .show();
            }
        } else if (id == R.id.layout_card && getBindingAdapterPosition() > -1) {
            // Tapping the row that is already selected does nothing. Otherwise the old row is
            // notified first so it redraws unhighlighted, then the new index is stored, its row
            // redrawn, and the chart reloaded for it.
            if (((BatteryDetailsAdapter) getBindingAdapter()).selectedPosition != getBindingAdapterPosition()) {
                // deselect previously selected item
                ((BatteryDetailsAdapter) getBindingAdapter()).notifyItemChanged(((BatteryDetailsAdapter) getBindingAdapter()).selectedPosition);
                // set the new position
                ((BatteryDetailsAdapter) getBindingAdapter()).selectedPosition = getBindingAdapterPosition();
                // select the item
                ((BatteryDetailsAdapter) getBindingAdapter()).notifyItemChanged(((BatteryDetailsAdapter) getBindingAdapter()).selectedPosition);
                // also remove the old charts and dare to sync again
                ((BatteryDetailsAdapter) getBindingAdapter()).addChargingRecord(((BatteryDetailsAdapter) getBindingAdapter()).selectedPosition);
            }


        }
    }
}
