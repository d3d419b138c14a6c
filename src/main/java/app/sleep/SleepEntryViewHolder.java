/*
 * Holds the views of one sleep period row and handles taps on its card. A tap makes that row the
 * selection in the shared adapter. Selecting shows the entity on the fragment's chart and, when
 * the chart is interactive, scrolls so the entry's time sits in the middle of the viewport.
 * Tapping the selected row again clears the selection.
 */
package app.sleep;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemViewHolder;
import com.google.android.material.textview.MaterialTextView;

import app.pulse.DetailsAdapter;
import chart.SleepChartData;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.ui.sleep.SleepDetailsFragment;
import watchface.TimedModel;

public final class SleepEntryViewHolder extends ListItemViewHolder implements View.OnClickListener {
    public final MaterialTextView startTimeView;
    public final MaterialTextView endTimeView;
    public final MaterialTextView durationView;
    public final ConstraintLayout container;
    public final DetailsAdapter adapter;

    public SleepEntryViewHolder(DetailsAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;

        container = (ConstraintLayout) rootView.findViewById(R.id.periodContainer);

        startTimeView = (MaterialTextView) rootView.findViewById(R.id.startTime);
        endTimeView = (MaterialTextView) rootView.findViewById(R.id.endTime);
        durationView = (MaterialTextView) rootView.findViewById(R.id.duration);

        ((MaterialCardView) rootView.findViewById(R.id.material_card_view)).setOnClickListener(this);
    }

    // View.OnClickListener
    @Override
    public void onClick(View view) {
        DetailsAdapter detailsAdapter = adapter;

        // A position of -1 means the holder is not bound to an item, so such taps are ignored.
        if (view.getId() == R.id.material_card_view && getBindingAdapterPosition() > -1) {
            // The old selection is redrawn here and the new one after the change, so both rows
            // update.
            detailsAdapter.notifyItemChanged(detailsAdapter.selectedPosition);
            if (detailsAdapter.selectedPosition != getBindingAdapterPosition()) {
                detailsAdapter.selectedPosition = getBindingAdapterPosition();
                SleepValueEntity item = (SleepValueEntity) detailsAdapter.dataList.get(detailsAdapter.selectedPosition);

                ((SleepDetailsFragment) detailsAdapter.fragmentRef.get()).binding.detailsChart.setSelectedEntity(item);
                if (((SleepDetailsFragment) detailsAdapter.fragmentRef.get()).binding.detailsChart.isInteractive()) {
                    // Maps time to pixels as content width divided by the chart's time span. For
                    // 3000 px over a span of 30000, an item 12000 after timeStart lands at 1200,
                    // and the scroll target is 1200 minus half the viewport width.
                    double scale = ((double) ((SleepDetailsFragment) detailsAdapter.fragmentRef.get()).binding.scrollView.getChildAt(0).getWidth()) / (((TimedModel) ((SleepChartData) ((SleepDetailsFragment) detailsAdapter.fragmentRef.get()).chartData.getValue()).holder).timeEnd - ((TimedModel) ((SleepChartData) ((SleepDetailsFragment) detailsAdapter.fragmentRef.get()).chartData.getValue()).holder).timeStart);
                    long relative = item.time - ((TimedModel) ((SleepChartData) ((SleepDetailsFragment) detailsAdapter.fragmentRef.get()).chartData.getValue()).holder).timeStart;
                    ((SleepDetailsFragment) detailsAdapter.fragmentRef.get()).binding.scrollView.smoothScrollTo(((int) (scale * ((double) relative))) - (((SleepDetailsFragment) detailsAdapter.fragmentRef.get()).binding.scrollView.getWidth() / 2), 0);
                }
                detailsAdapter.notifyItemChanged(detailsAdapter.selectedPosition);

                return;
            }
            // Tapping the row that is already selected clears the selection and the chart
            // highlight. That row was already redrawn above.
            detailsAdapter.selectedPosition = -1;
            ((SleepDetailsFragment) detailsAdapter.fragmentRef.get()).binding.detailsChart.setSelectedEntity(null);
        }
    }
}
