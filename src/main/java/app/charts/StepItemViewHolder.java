/*
 * A list row for one ActivityEntity on the step details screen, with a delete button and a
 * tappable card, both routed to onClick. Delete removes the item from the adapter's list and from
 * the fragment's chart entries, and shifts the adapter's selectedPosition to match. It then waits
 * on a task run by the database's secondary executor, reloads the adapter, and shows a snackbar
 * whose undo listener receives everything needed to put the row back. A card tap toggles
 * selection, highlights the item on the chart and, when the chart scrolls, centres the item's
 * hour.
 */
package app.charts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import app.device.AppContext;
import app.pulse.DetailsAdapter;
import chart.StepChartData;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.ui.step.StepDetailsFragment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class StepItemViewHolder extends ListItemViewHolder implements View.OnClickListener {
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView durationView;
    public final ConstraintLayout container;
    public final DetailsAdapter adapter;

    public StepItemViewHolder(DetailsAdapter detailsAdapter, View itemView) {
        super(itemView);
        this.adapter = detailsAdapter;
        container = itemView.findViewById(R.id.container);
        titleView = itemView.findViewById(R.id.title);
        subtitleView = itemView.findViewById(R.id.subtitle);
        ((MaterialButton) itemView.findViewById(R.id.button)).setOnClickListener(this);
        durationView = itemView.findViewById(R.id.duration);
        ((MaterialCardView) itemView.findViewById(R.id.card)).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        WorkoutEntity workout = null;
        if (id == R.id.button) {
            // A negative position means the holder is not bound to an adapter row, so clicks on a
            // detached row are ignored.
            if (getBindingAdapterPosition() > -1) {
                DetailsAdapter detailsAdapter = this.adapter;
                ActivityEntity item = (ActivityEntity) detailsAdapter.dataList.get(getBindingAdapterPosition());
                // The position is captured before removal so the undo listener can reinsert the
                // row at the same place.
                int bindingAdapterPosition = this.getBindingAdapterPosition();
                boolean wasSelected = false;
                // Keeps the selection on the same item: if row 4 is selected and row 2 is deleted,
                // selectedPosition becomes 3.
                if (bindingAdapterPosition == detailsAdapter.selectedPosition) {
                    wasSelected = true;
                } else if (bindingAdapterPosition < detailsAdapter.selectedPosition) {
                    detailsAdapter.selectedPosition--;
                }
                if (wasSelected) {
                    detailsAdapter.selectedPosition = -1;
                    ((StepDetailsFragment) detailsAdapter.fragmentRef.get()).binding.detailsChartView.setSelectedEntity(null);
                }
                detailsAdapter.dataList.remove(item);
                List arrayList = ((StepChartData) ((StepDetailsFragment) detailsAdapter.fragmentRef.get()).chartData.getValue()).entries;
                // The chart index is taken before removal (-1 if the item is not in the chart) so
                // undo can restore the entry's order.
                int indexOf = arrayList.indexOf(item);
                arrayList.remove(item);
                AppContext.INSTANCE.getDatabase();
                Future submit = AppDatabase.dbHolder.secondary.submit(new androidx.work.impl.utils.com3_2(item, 7));
                List relatedItems;
                try {
                    // Blocks the click thread for up to 5 seconds. A non-null result array holds a
                    // WorkoutEntity at index 0 and a list of related items at index 1.
                    Object[] objArr = (Object[]) submit.get(5, TimeUnit.SECONDS);
                    if (objArr != null) {
                        workout = (WorkoutEntity) objArr[0];
                        relatedItems = (List) objArr[1];
                    } else {
                        relatedItems = null;
                    }
                } catch (Exception e) {
                    // On a timeout or a task failure the error is logged and undo receives null
                    // related items, but the row stays removed.
                    AppContext.INSTANCE.logError("StepDetailsFragment.removeItem: " + item, e);
                    relatedItems = null;
                }
                detailsAdapter.reload(false, false);
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar action = Snackbar.make(((StepDetailsFragment) detailsAdapter.fragmentRef.get()).getView(), R.string.step_deleted, 0);
                action.setAction(R.string.undo, new UndoRemoveListener(detailsAdapter, action, item, workout, relatedItems, wasSelected, bindingAdapterPosition, indexOf, arrayList));
                action.show();
            }
        } else if (id == R.id.card && getBindingAdapterPosition() > -1) {
            DetailsAdapter detailsAdapter2 = this.adapter;
            // Redraws the previously selected row first, whichever branch follows.
            detailsAdapter2.notifyItemChanged(detailsAdapter2.selectedPosition);
            DetailsAdapter detailsAdapter3 = this.adapter;
            // A tap on the already selected card clears the selection; a tap on any other card
            // moves the selection to it.
            if (detailsAdapter3.selectedPosition != getBindingAdapterPosition()) {
                this.adapter.selectedPosition = getBindingAdapterPosition();
                ActivityEntity item2 = (ActivityEntity) this.adapter.dataList.get(getBindingAdapterPosition());
                ((StepDetailsFragment) this.adapter.fragmentRef.get()).binding.detailsChartView.setSelectedEntity(item2);
                if (((StepDetailsFragment) this.adapter.fragmentRef.get()).binding.detailsChartView.isScrollable()) {
                    ((StepDetailsFragment) this.adapter.fragmentRef.get()).binding.scrollView.smoothScrollTo(((((StepDetailsFragment) this.adapter.fragmentRef.get()).binding.scrollView.getChildAt(0).getWidth() / 24) * item2.hour) - (((StepDetailsFragment) this.adapter.fragmentRef.get()).binding.scrollView.getWidth() / 2), 0);
                }
                DetailsAdapter detailsAdapter4 = this.adapter;
                // Redraws the newly selected row so its selected state shows.
                detailsAdapter4.notifyItemChanged(detailsAdapter4.selectedPosition);
            } else {
                detailsAdapter3.selectedPosition = -1;
                ((StepDetailsFragment) detailsAdapter3.fragmentRef.get()).binding.detailsChartView.setSelectedEntity(null);
            }
        }
    }
}
