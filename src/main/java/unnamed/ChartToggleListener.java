package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.step.StepDetailsFragment;

/** The step details page's chart toggle button switches between the detail chart and the day chart (toggleChartVisibility). */
public final class ChartToggleListener implements View.OnClickListener {
    private final StepDetailsFragment fragment;

    public ChartToggleListener(StepDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleChartVisibility();
    }
}
