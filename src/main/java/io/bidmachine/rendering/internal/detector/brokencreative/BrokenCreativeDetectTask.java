/*
 * Cancellable task that runs one CreativeChecker over a bitmap, times the check, and reports the
 * outcome to a completion callback along with itself. A check that returns a value becomes
 * FilterSettings holding the verdict, the checker's timeoutMs and the elapsed milliseconds.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.graphics.Bitmap;

import checker.CreativeChecker;

import ads.model.FilterSettings;

import app.task.CancellableTask;

public final class BrokenCreativeDetectTask extends CancellableTask {
    public final Bitmap bitmap;
    public final CreativeChecker checker;
    public final DetectorTaskCompletion completion;

    public BrokenCreativeDetectTask(CreativeChecker checker, Bitmap bitmap, DetectorTaskCompletion detectorTaskCompletion) {
        this.checker = checker;
        this.bitmap = bitmap;
        this.completion = detectorTaskCompletion;
    }

    @Override
    public void execute() {
        FilterSettings filterSettings;
        // The clock is read before the check, so the elapsed time covers only check() and not the
        // callback.
        long currentTimeMillis = System.currentTimeMillis();
        Boolean bool = null;
        try {
            bool = this.checker.check(this.bitmap);
        } catch (Throwable unused) {
        }
        // A failed check is reported as a missing result.
        if (bool != null) {
            filterSettings = new FilterSettings(bool, this.checker.timeoutMs, System.currentTimeMillis() - currentTimeMillis);
        } else {
            filterSettings = null;
        }
        // The callback runs in every case, passing this task so the receiver can tell which check
        // finished.
        this.completion.invoke(this, filterSettings);
    }
}
