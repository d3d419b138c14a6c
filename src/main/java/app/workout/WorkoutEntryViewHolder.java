/*
 * Handles clicks on one workout details row. Deleting removes the entry from the sorted list, from
 * the chart's entry list and from the database, then offers undo in a snackbar. Tapping the card
 * toggles the selection and scrolls the chart to the entry. Both paths edit the adapter's
 * selectedPosition directly, keeping it on the same entry after removals. The values captured at
 * deletion go to the undo listener: selection state, adapter position, list index and the list
 * itself.
 */
package app.workout;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import chart.WorkoutChartData;
import app.device.AppContext;
import app.pulse.UndoClickListener;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class WorkoutEntryViewHolder extends ListItemViewHolder implements View.OnClickListener {
    public final WorkoutDetailsAdapter adapter;
    public final MaterialTextView dateText;
    public final MaterialTextView valueText;

    public WorkoutEntryViewHolder(WorkoutDetailsAdapter workoutDetailsAdapter, View view) {
        super(view);
        this.adapter = workoutDetailsAdapter;
        this.dateText = (MaterialTextView) view.findViewById(R.id.text_date);
        this.valueText = (MaterialTextView) view.findViewById(R.id.text_value);
        ((MaterialButton) view.findViewById(R.id.button_delete)).setOnClickListener(this);
        ((MaterialCardView) view.findViewById(R.id.card_item)).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        boolean wasSelected = false;
        if (view.getId() == R.id.button_delete) {
            // Position -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to a
            // position; the click is then ignored.
            if (getBindingAdapterPosition() > -1) {
                WorkoutDetailsAdapter workoutDetailsAdapter = this.adapter;
                WorkoutValueEntity workoutValueEntity = (WorkoutValueEntity) workoutDetailsAdapter.differ.get(getBindingAdapterPosition());
                final int bindingAdapterPosition = getBindingAdapterPosition();
                // Keeps the selection on the same entry: deleting row 2 while row 5 is selected
                // moves the selection to 4. Deleting the selected row clears both the selection
                // and the chart marker.
                if (bindingAdapterPosition == workoutDetailsAdapter.selectedPosition) {
                    wasSelected = true;
                } else if (bindingAdapterPosition < workoutDetailsAdapter.selectedPosition) {
                    workoutDetailsAdapter.selectedPosition--;
                }
                if (wasSelected) {
                    workoutDetailsAdapter.selectedPosition = -1;
                    workoutDetailsAdapter.fragmentRef.get().binding.chartsTwo.setSelectedEntity(null);
                }
                workoutDetailsAdapter.differ.remove(workoutValueEntity);
                List<WorkoutValueEntity> list = ((WorkoutChartData) workoutDetailsAdapter.fragmentRef.get().chartData.getValue()).activityEntries;
                // The index is read before removal so that undo can reinsert at the same place; it
                // is -1 if the entry was not in the list.
                final int indexOf = list.indexOf(workoutValueEntity);
                list.remove(workoutValueEntity);
                AppContext.INSTANCE.getDatabase().getClass();
                // The database delete runs on the secondary executor. reloadData(false, false)
                // then rebuilds the chart from the already trimmed list, without animation.
                AppDatabase.dbHolder.secondary.execute(new io.sentry.android.core.Com1_2(workoutValueEntity, 14));
                workoutDetailsAdapter.reloadData(false, false);
                // Lets the user undo the deletion
                Snackbar snackbar = Snackbar.make(workoutDetailsAdapter.fragmentRef.get().getView(), R.string.snackbar_deleted, 0);
                snackbar.setAction(R.string.action_undo, new UndoClickListener(workoutDetailsAdapter, snackbar, workoutValueEntity, wasSelected, bindingAdapterPosition, indexOf, list, 1));
                snackbar.show();
            }
        } else if (view.getId() == R.id.card_item) {
            if (getBindingAdapterPosition() > -1) {
                WorkoutDetailsAdapter workoutDetailsAdapter2 = this.adapter;
                // Redraws the previously selected row so its highlight clears before the selection
                // changes.
                workoutDetailsAdapter2.notifyItemChanged(workoutDetailsAdapter2.selectedPosition);
                int selectedPosition = this.adapter.selectedPosition;
                int bindingAdapterPosition2 = getBindingAdapterPosition();
                WorkoutDetailsAdapter workoutDetailsAdapter3 = this.adapter;
                // Tapping the row that is already selected deselects it.
                if (selectedPosition == bindingAdapterPosition2) {
                    workoutDetailsAdapter3.selectedPosition = -1;
                    workoutDetailsAdapter3.fragmentRef.get().binding.chartsTwo.setSelectedEntity(null);
                } else {
                    workoutDetailsAdapter3.selectedPosition = getBindingAdapterPosition();
                    WorkoutValueEntity workoutValueEntity2 = (WorkoutValueEntity) this.adapter.differ.get(getBindingAdapterPosition());
                    this.adapter.fragmentRef.get().binding.chartsTwo.setSelectedEntity(workoutValueEntity2);
                    if (this.adapter.fragmentRef.get().binding.chartsTwo.isScrollable()) {
                        // Scrolls the chart so that the selected entry is centered
                        double width = this.adapter.fragmentRef.get().binding.scrollView.getChildAt(0).getWidth();
                        WorkoutEntity workoutEntity = ((WorkoutChartData) this.adapter.fragmentRef.get().chartData.getValue()).sessionRecord;
                        // Maps time linearly onto the content width, then subtracts half the
                        // viewport. Example: 3000 px content, a 600 000 ms session, an entry 200
                        // 000 ms in and a 1000 px viewport give 1000 − 500 = 500.
                        this.adapter.fragmentRef.get().binding.scrollView.smoothScrollTo(((int) ((width / (workoutEntity.timeEnd - workoutEntity.timeStart)) * (workoutValueEntity2.time - ((WorkoutChartData) this.adapter.fragmentRef.get().chartData.getValue()).sessionRecord.timeStart))) - (this.adapter.fragmentRef.get().binding.scrollView.getWidth() / 2), 0);
                    }
                    WorkoutDetailsAdapter workoutDetailsAdapter4 = this.adapter;
                    // Redraws the newly selected row so it shows as selected.
                    workoutDetailsAdapter4.notifyItemChanged(workoutDetailsAdapter4.selectedPosition);
                }
            }
        }
    }
}
