package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.step.StepDetailsFragment;

/** A click on the step details page's day chart switches to the detail chart and back, as the toggle button does (toggleChartVisibility). */
public final class DailyChartClickListener implements View.OnClickListener {
    private final StepDetailsFragment fragment;

    public DailyChartClickListener(StepDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleChartVisibility();
    }
}
