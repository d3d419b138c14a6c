package bloodoxygen;

import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BloodOxygenDailyBinding;

import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.List;

import ui.bloodoxygen.BloodOxygenDailyChartFragment;
import ui.bloodoxygen.BloodOxygenDetailsDirections;
import ui.bloodoxygen.DailyChartAdapter;

/**
 * Holder of a blood oxygen day card; a tap on the card opens the day's details.
 */
public final class DailyChartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DailyChartAdapter adapter;
    public final BloodOxygenDailyBinding binding;

    public DailyChartViewHolder(DailyChartAdapter adapter, BloodOxygenDailyBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.cardView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (getBindingAdapterPosition() > -1) {
            openDetails();
        }
    }

    /** Opens the details of the day at this position (the position indexes the list of days). */
    public final void openDetails() {
        if (UiHelper.shouldAllowAction()) {
            BloodOxygenDailyChartFragment fragment = (BloodOxygenDailyChartFragment) this.adapter.ownerRef.get();
            BloodOxygenDetailsDirections directions = new BloodOxygenDetailsDirections((DailyPeriodModel) ((List) fragment.viewModel.dailyTracker.getValue()).get(getBindingAdapterPosition()));
            fragment.setupExitTransition();
            Navigation.findNavController(fragment.requireView()).navigate(directions);
        }
    }
}
