/*
 * Cancellable task that captures a view into an ARGB_8888 bitmap for broken-creative checks run on
 * a coroutine task manager. execute captures the view through DisplayUtils.captureView on the
 * hardware render handler, with a CallbackAdapter wrapping this detector as the completion.
 * pendingTasks holds the per-checker tasks that are queued, and result is a thread-safe list for
 * FilterSettings. Cancelling with throws_(true) cancels each pending task on the task manager and
 * empties the list.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import ad.view.CallbackAdapter;

import checker.CreativeChecker;

import display.DisplayUtils;

import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;

import java.lang.ref.WeakReference;
import ads.model.FilterSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;

import app.task.CancellableTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class BrokenCreativeDetector extends CancellableTask {
    public final DetectionResultHandler handler;
    public final Handler hardwareRenderHandler;
    public final CopyOnWriteArrayList<BrokenCreativeDetectTask> pendingTasks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<FilterSettings> result = new CopyOnWriteArrayList<>();
    public final double similarity;
    public final CoroutineTaskManager taskManager;
    public final ArrayList<CreativeChecker> tasks;
    public final WeakReference<View> viewRef;

    public BrokenCreativeDetector(View view, Handler renderHandler, double d, ArrayList arrayList, DetectionResultHandler detectionResultHandler) {
        this.hardwareRenderHandler = renderHandler;
        this.similarity = d;
        this.tasks = arrayList;
        this.handler = detectionResultHandler;
        // The SupervisorJob keeps one failing checker task from cancelling its siblings, and
        // Dispatchers.Default runs the checks off the main thread.
        this.taskManager = new CoroutineTaskManager(CoroutineScopeKt.CoroutineScope(new CoroutineName("DetectorTaskManager").plus(SupervisorKt.SupervisorJob(null)).plus(Dispatchers.getDefault())));
        // The view is held weakly so the detector does not keep it alive.
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void execute() {
        View view = this.viewRef.get();
        // Once the view has been collected, execute does nothing and no capture or check starts.
        if (view != null) {
            DisplayUtils.captureView(view, this.hardwareRenderHandler, Bitmap.Config.ARGB_8888, new CallbackAdapter(this, 18));
        }
    }

    @Override
    public void throws_(boolean z) {
        super.throws_(z);
        // Only a true flag cancels the pending tasks. Iterating a CopyOnWriteArrayList walks a
        // snapshot, so additions made during the loop do not throw.
        if (z) {
            Iterator<BrokenCreativeDetectTask> it = this.pendingTasks.iterator();
            while (it.hasNext()) {
                this.taskManager.cancelTask(it.next(), true);
            }
            this.pendingTasks.clear();
        }
    }
}
