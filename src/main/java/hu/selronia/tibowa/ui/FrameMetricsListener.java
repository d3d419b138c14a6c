/*
 * Forwards the metrics of each rendered frame to BaseActivityAbstract.logFrameMetrics, ignoring
 * the window and the dropped-report count passed with them.
 */
package hu.selronia.tibowa.ui;

import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics,
                                              int dropCountSinceLastInvocation) {
        BaseActivityAbstract.logFrameMetrics(frameMetrics);
    }
}
