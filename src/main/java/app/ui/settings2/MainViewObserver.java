/*
 * Updates one card of a dashboard fragment each time an observed value changes: trackers, steps,
 * pulse, workout, sleep, weather, battery, connection, or a pending action. onChanged picks the
 * handler from the type fixed at construction. Each card handler first checks that the fragment's
 * view is active and that its root and card bindings exist. It then shrinks and hides the card's
 * views and builds scale-and-fade animators back to full size. Most handlers also post a runnable
 * to the fragment's uiHandler with zeroed start values and the latest figures, then hand the
 * animators to the fragment's animatorQueue. The animated card handlers end with refreshViews, and
 * the pulse, workout, sleep, step and weather handlers hold the fragment's monitor while they
 * work.
 */
package app.ui.settings2;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import animation.AnimatorFactory;
import animation.IntPropertyHolder;
import animation.ObjectAnimator2;

import chart.FloatRangeData;
import chart.LabeledRangeData;
import chart.PulseChartData;
import chart.SleepChartData;
import chart.StepChartData;
import chart.WorkoutChartData;

import app.device.AppContext;

import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.uimanager.ProgressBinder;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import subtitle.webvtt.DynamicHolder;

import app.util2.AppUtils;

import java.util.List;

/**
 * One instance serves one card: the fragment and the type are its whole state, so separate
 * instances with different type values can serve different cards of the same fragment without
 * sharing anything but the fragment itself.
 */
public final class MainViewObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 trackers, 1 steps, 2 pulse, 3 workout, 4 sleep, 5 weather
     * list, 6 battery, 7 connection, and any other value runs the branch that expects a Boolean.
     * It also fixes the type the argument is cast to, and every cast happens outside the try
     * blocks, so a value of another type throws out of onChanged instead of being logged.
     */
    public final int type;
    /**
     * Target of every update: its views, bindings, viewModel, uiHandler, animatorQueue and
     * batteryBlinkDrawable are read and written directly, and its monitor is the lock used by the
     * pulse, workout, sleep, step and weather handlers.
     */
    public final MainFragment fragment;

    /**
     * Stores the pair without any check, so an unknown type is only noticed at the first change,
     * when it falls through to the Boolean branch of onChanged.
     */
    public MainViewObserver(MainFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Rebuilds the pulse card only when the chart has no data yet or the entry count differs. For
     * example, a chart holding 24 entries that receives another 24-entry list keeps its drawing,
     * and only refreshViews runs. An inactive view, a missing binding, a lifecycle before CREATED,
     * or null data or entries drop the update entirely, without refreshViews.
     */
    private final void onPulseChanged(Object obj) {
        MainFragment mainFragment = this.fragment;
        PulseChartData pulseChartData = (PulseChartData) obj;
        // Holding the fragment's monitor keeps this rebuild from interleaving with the other
        // handlers that lock the same fragment while they change its bindings and animatorQueue.
        synchronized (mainFragment) {
            if (mainFragment.isViewActive() && mainFragment.binding != null && mainFragment.pulseBinding != null && mainFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) && pulseChartData != null && pulseChartData.entries != null) {
                try {
                    if (mainFragment.pulseBinding.chart.getChartPulseData() == null || pulseChartData.entries.size() != mainFragment.pulseBinding.chart.getChartPulseData().entries.size()) {
                        // The range parameters are read from the view model at this moment rather
                        // than passed in, so the chart is drawn with whatever pulseParameters
                        // currently holds.
                        LabeledRangeData labeledRangeData = (LabeledRangeData) mainFragment.viewModel.pulseParameters.getValue();
                        // Data and parameters are both set before invalidate, so the redraw
                        // requested here sees the new entries together with their parameters.
                        mainFragment.pulseBinding.chart.setData(pulseChartData);
                        mainFragment.pulseBinding.chart.setParameters(labeledRangeData);
                        mainFragment.pulseBinding.chart.invalidate();
                        // Entrance start state: the chart at 90% size and fully transparent. The
                        // animator built next ends at scale 1 and alpha 1, so the chart grows by a
                        // tenth while fading in.
                        mainFragment.pulseBinding.chart.setScaleX(0.9f);
                        mainFragment.pulseBinding.chart.setScaleY(0.9f);
                        mainFragment.pulseBinding.chart.setAlpha(0.0f);
                        ObjectAnimator2 chartAnimator = ObjectAnimator2.create(mainFragment.pulseBinding.chart, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        chartAnimator.autoCancel = true;
                        // Each value and label text starts at 35% size and transparent and gets
                        // its own animator to full size and opacity. A view reset here without its
                        // animator being queued keeps alpha 0 unless something else restores it.
                        mainFragment.pulseBinding.firstValueText.setScaleX(0.35f);
                        mainFragment.pulseBinding.firstValueText.setScaleY(0.35f);
                        mainFragment.pulseBinding.firstValueText.setAlpha(0.0f);
                        mainFragment.pulseBinding.firstLabelText.setScaleX(0.35f);
                        mainFragment.pulseBinding.firstLabelText.setScaleY(0.35f);
                        mainFragment.pulseBinding.firstLabelText.setAlpha(0.0f);
                        ObjectAnimator2 firstValueAnimator = ObjectAnimator2.create(mainFragment.pulseBinding.firstValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        firstValueAnimator.autoCancel = true;
                        ObjectAnimator2 firstLabelAnimator = ObjectAnimator2.create(mainFragment.pulseBinding.firstLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        firstLabelAnimator.autoCancel = true;
                        mainFragment.pulseBinding.secondValueText.setScaleX(0.35f);
                        mainFragment.pulseBinding.secondValueText.setScaleY(0.35f);
                        mainFragment.pulseBinding.secondValueText.setAlpha(0.0f);
                        mainFragment.pulseBinding.secondLabelText.setScaleX(0.35f);
                        mainFragment.pulseBinding.secondLabelText.setScaleY(0.35f);
                        mainFragment.pulseBinding.secondLabelText.setAlpha(0.0f);
                        ObjectAnimator2 secondValueAnimator = ObjectAnimator2.create(mainFragment.pulseBinding.secondValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        secondValueAnimator.autoCancel = true;
                        ObjectAnimator2 secondLabelAnimator = ObjectAnimator2.create(mainFragment.pulseBinding.secondLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        secondLabelAnimator.autoCancel = true;
                        mainFragment.pulseBinding.thirdValueText.setScaleX(0.35f);
                        mainFragment.pulseBinding.thirdValueText.setScaleY(0.35f);
                        mainFragment.pulseBinding.thirdValueText.setAlpha(0.0f);
                        mainFragment.pulseBinding.thirdLabelText.setScaleX(0.35f);
                        mainFragment.pulseBinding.thirdLabelText.setScaleY(0.35f);
                        mainFragment.pulseBinding.thirdLabelText.setAlpha(0.0f);
                        ObjectAnimator2 thirdValueAnimator = ObjectAnimator2.create(mainFragment.pulseBinding.thirdValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        thirdValueAnimator.autoCancel = true;
                        ObjectAnimator2 thirdLabelAnimator = ObjectAnimator2.create(mainFragment.pulseBinding.thirdLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        thirdLabelAnimator.autoCancel = true;
                        // The three value texts show the fragment's zero text until the posted
                        // runnable fills in the figures.
                        mainFragment.pulseBinding.firstValueText.setText(mainFragment.zeroValueText);
                        mainFragment.pulseBinding.secondValueText.setText(mainFragment.zeroValueText);
                        mainFragment.pulseBinding.thirdValueText.setText(mainFragment.zeroValueText);
                        // Average, minimum and maximum come from the view model's current
                        // pulseData rather than from the argument. If pulseData holds null, the
                        // field access throws a NullPointerException, which the catch below logs.
                        int averageValue = ((PulseChartData) mainFragment.viewModel.pulseData.getValue()).averageValue;
                        int minimumValue = ((PulseChartData) mainFragment.viewModel.pulseData.getValue()).minimumValue;
                        int maximumValue = ((PulseChartData) mainFragment.viewModel.pulseData.getValue()).maximumValue;
                        // A one-element array gives the posted runnable a mutable float, starting
                        // at 0, that both sides reference; a fresh array is made for each rebuild.
                        float[] fs = {0.0f};
                        // Posting queues the runnable on uiHandler instead of running it inline,
                        // so it runs later through that handler's queue rather than under this
                        // lock.
                        mainFragment.uiHandler.post(new ScaledTextUpdater(mainFragment, fs, averageValue, minimumValue, maximumValue));
                        // Animators go to the fragment's animatorQueue with the chart first, then
                        // the value and label of each pair from first to third, each value before
                        // its label.
                        DynamicHolder dynamicHolder = mainFragment.animatorQueue;
                        dynamicHolder.attachSession(chartAnimator);
                        dynamicHolder.attachSession(firstValueAnimator);
                        dynamicHolder.attachSession(firstLabelAnimator);
                        dynamicHolder.attachSession(secondValueAnimator);
                        dynamicHolder.attachSession(secondLabelAnimator);
                        dynamicHolder.attachSession(thirdValueAnimator);
                        dynamicHolder.attachSession(thirdLabelAnimator);
                    }
                } catch (Exception e) {
                    AppContext.instance.logError("MainFragment.setViewPulse", e);
                }
                // refreshViews runs whether the chart was rebuilt, skipped because the entry count
                // matched, or failed and was logged, as long as the binding and active view are
                // still there.
                if (mainFragment.binding != null && mainFragment.isViewActive()) {
                    mainFragment.refreshViews();
                }
            }
        }
    }

    /**
     * Same flow as the pulse card, with four value and label pairs. The rebuild also needs
     * non-null activityEntries and sessionRecord, and it is skipped when the chart already holds
     * as many activity entries. If either field is null, the guard still passes and only
     * refreshViews runs.
     */
    private final void onWorkoutChanged(Object obj) {
        MainFragment mainFragment = this.fragment;
        WorkoutChartData workoutChartData = (WorkoutChartData) obj;
        synchronized (mainFragment) {
            if (mainFragment.isViewActive() && mainFragment.binding != null && mainFragment.workoutBinding != null && mainFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) && workoutChartData != null) {
                try {
                    if (workoutChartData.activityEntries != null && workoutChartData.sessionRecord != null && (mainFragment.workoutBinding.chart.getChartWorkoutData() == null || workoutChartData.activityEntries.size() != mainFragment.workoutBinding.chart.getChartWorkoutData().activityEntries.size())) {
                        mainFragment.workoutBinding.chart.setData(workoutChartData);
                        mainFragment.workoutBinding.chart.invalidate();
                        mainFragment.workoutBinding.chart.setScaleX(0.9f);
                        mainFragment.workoutBinding.chart.setScaleY(0.9f);
                        mainFragment.workoutBinding.chart.setAlpha(0.0f);
                        ObjectAnimator2 chartAnimator = ObjectAnimator2.create(mainFragment.workoutBinding.chart, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        chartAnimator.autoCancel = true;
                        mainFragment.workoutBinding.firstValueText.setScaleX(0.35f);
                        mainFragment.workoutBinding.firstValueText.setScaleY(0.35f);
                        mainFragment.workoutBinding.firstValueText.setAlpha(0.0f);
                        mainFragment.workoutBinding.firstLabelText.setScaleX(0.35f);
                        mainFragment.workoutBinding.firstLabelText.setScaleY(0.35f);
                        mainFragment.workoutBinding.firstLabelText.setAlpha(0.0f);
                        ObjectAnimator2 firstValueAnimator = ObjectAnimator2.create(mainFragment.workoutBinding.firstValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        firstValueAnimator.autoCancel = true;
                        ObjectAnimator2 firstLabelAnimator = ObjectAnimator2.create(mainFragment.workoutBinding.firstLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        firstLabelAnimator.autoCancel = true;
                        mainFragment.workoutBinding.fourthValueText.setScaleX(0.35f);
                        mainFragment.workoutBinding.fourthValueText.setScaleY(0.35f);
                        mainFragment.workoutBinding.fourthValueText.setAlpha(0.0f);
                        mainFragment.workoutBinding.fourthLabelText.setScaleX(0.35f);
                        mainFragment.workoutBinding.fourthLabelText.setScaleY(0.35f);
                        mainFragment.workoutBinding.fourthLabelText.setAlpha(0.0f);
                        ObjectAnimator2 fourthValueAnimator = ObjectAnimator2.create(mainFragment.workoutBinding.fourthValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        fourthValueAnimator.autoCancel = true;
                        ObjectAnimator2 fourthLabelAnimator = ObjectAnimator2.create(mainFragment.workoutBinding.fourthLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        fourthLabelAnimator.autoCancel = true;
                        mainFragment.workoutBinding.secondValueText.setScaleX(0.35f);
                        mainFragment.workoutBinding.secondValueText.setScaleY(0.35f);
                        mainFragment.workoutBinding.secondValueText.setAlpha(0.0f);
                        mainFragment.workoutBinding.secondLabelText.setScaleX(0.35f);
                        mainFragment.workoutBinding.secondLabelText.setScaleY(0.35f);
                        mainFragment.workoutBinding.secondLabelText.setAlpha(0.0f);
                        ObjectAnimator2 secondValueAnimator = ObjectAnimator2.create(mainFragment.workoutBinding.secondValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        secondValueAnimator.autoCancel = true;
                        ObjectAnimator2 secondLabelAnimator = ObjectAnimator2.create(mainFragment.workoutBinding.secondLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        secondLabelAnimator.autoCancel = true;
                        mainFragment.workoutBinding.thirdValueText.setScaleX(0.35f);
                        mainFragment.workoutBinding.thirdValueText.setScaleY(0.35f);
                        mainFragment.workoutBinding.thirdValueText.setAlpha(0.0f);
                        mainFragment.workoutBinding.thirdLabelText.setScaleX(0.35f);
                        mainFragment.workoutBinding.thirdLabelText.setScaleY(0.35f);
                        mainFragment.workoutBinding.thirdLabelText.setAlpha(0.0f);
                        ObjectAnimator2 thirdValueAnimator = ObjectAnimator2.create(mainFragment.workoutBinding.thirdValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        thirdValueAnimator.autoCancel = true;
                        ObjectAnimator2 thirdLabelAnimator = ObjectAnimator2.create(mainFragment.workoutBinding.thirdLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        thirdLabelAnimator.autoCancel = true;
                        // Start texts: the first value shows a formatted elapsed time of zero, the
                        // third the zero amount text, and the second and fourth the zero value
                        // text.
                        mainFragment.workoutBinding.firstValueText.setText(ScheduleUtils.formatElapsedTime(0L));
                        mainFragment.workoutBinding.thirdValueText.setText(mainFragment.zeroAmountText);
                        mainFragment.workoutBinding.secondValueText.setText(mainFragment.zeroValueText);
                        mainFragment.workoutBinding.fourthValueText.setText(mainFragment.zeroValueText);
                        // The text fields come from the argument, while the numbers come from the
                        // view model's current workoutData. The runnable receives both.
                        String primaryText = workoutChartData.primaryText;
                        long primaryValue = ((WorkoutChartData) mainFragment.viewModel.workoutData.getValue()).primaryValue;
                        CharSequence secondaryText = workoutChartData.secondaryText;
                        // Integer division drops the remainder: a session of 125,900 ms gives 125
                        // seconds.
                        int durationSeconds = ((WorkoutChartData) mainFragment.viewModel.workoutData.getValue()).sessionRecord.durationMillis / 1000;
                        String tertiaryText = workoutChartData.tertiaryText;
                        int tertiaryValue = ((WorkoutChartData) mainFragment.viewModel.workoutData.getValue()).tertiaryValue;
                        String quaternaryText = workoutChartData.quaternaryText;
                        int totalValue = ((WorkoutChartData) mainFragment.viewModel.workoutData.getValue()).sessionRecord.totalValue;
                        float[] fs = {0.0f};
                        // The runnable receives four text and number pairs in order: primary text
                        // with primaryValue, secondary text with the duration in seconds, tertiary
                        // text with tertiaryValue, and quaternary text with the session's
                        // totalValue.
                        mainFragment.uiHandler.post(new DurationSliderListener(mainFragment, fs, primaryText, primaryValue, secondaryText, durationSeconds, tertiaryText, tertiaryValue, quaternaryText, totalValue));
                        // Queue order is chart, then the first, fourth, second and third pairs,
                        // each value before its label, matching the order in which the views were
                        // prepared above.
                        DynamicHolder dynamicHolder = mainFragment.animatorQueue;
                        dynamicHolder.attachSession(chartAnimator);
                        dynamicHolder.attachSession(firstValueAnimator);
                        dynamicHolder.attachSession(firstLabelAnimator);
                        dynamicHolder.attachSession(fourthValueAnimator);
                        dynamicHolder.attachSession(fourthLabelAnimator);
                        dynamicHolder.attachSession(secondValueAnimator);
                        dynamicHolder.attachSession(secondLabelAnimator);
                        dynamicHolder.attachSession(thirdValueAnimator);
                        dynamicHolder.attachSession(thirdLabelAnimator);
                    }
                } catch (Exception e) {
                    AppContext.instance.logError("MainFragment.setViewWorkout", e);
                }
                if (mainFragment.binding != null && mainFragment.isViewActive()) {
                    mainFragment.refreshViews();
                }
            }
        }
    }

    /**
     * Only animates the sleep card: unlike the other chart handlers it sets no start texts and
     * posts no runnable, so this handler leaves the value texts unchanged while they scale and
     * fade in. The rebuild runs when the chart has no daily data or the entry count differs.
     */
    private final void onSleepChanged(Object obj) {
        MainFragment mainFragment = this.fragment;
        SleepChartData sleepChartData = (SleepChartData) obj;
        synchronized (mainFragment) {
            if (mainFragment.isViewActive() && mainFragment.binding != null && mainFragment.sleepBinding != null && mainFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) && sleepChartData != null && sleepChartData.entries != null) {
                try {
                    if (mainFragment.sleepBinding.chart.getSleepDailyData() == null || sleepChartData.entries.size() != mainFragment.sleepBinding.chart.getSleepDailyData().entries.size()) {
                        mainFragment.sleepBinding.chart.setData(sleepChartData);
                        mainFragment.sleepBinding.chart.invalidate();
                        mainFragment.sleepBinding.chart.setScaleX(0.9f);
                        mainFragment.sleepBinding.chart.setScaleY(0.9f);
                        mainFragment.sleepBinding.chart.setAlpha(0.0f);
                        ObjectAnimator2 chartAnimator = ObjectAnimator2.create(mainFragment.sleepBinding.chart, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        chartAnimator.autoCancel = true;
                        mainFragment.sleepBinding.fourthValueText.setScaleX(0.35f);
                        mainFragment.sleepBinding.fourthValueText.setScaleY(0.35f);
                        mainFragment.sleepBinding.fourthValueText.setAlpha(0.0f);
                        mainFragment.sleepBinding.fourthLabelText.setScaleX(0.35f);
                        mainFragment.sleepBinding.fourthLabelText.setScaleY(0.35f);
                        mainFragment.sleepBinding.fourthLabelText.setAlpha(0.0f);
                        ObjectAnimator2 fourthValueAnimator = ObjectAnimator2.create(mainFragment.sleepBinding.fourthValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        fourthValueAnimator.autoCancel = true;
                        ObjectAnimator2 fourthLabelAnimator = ObjectAnimator2.create(mainFragment.sleepBinding.fourthLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        fourthLabelAnimator.autoCancel = true;
                        mainFragment.sleepBinding.firstValueText.setScaleX(0.35f);
                        mainFragment.sleepBinding.firstValueText.setScaleY(0.35f);
                        mainFragment.sleepBinding.firstValueText.setAlpha(0.0f);
                        mainFragment.sleepBinding.firstLabelText.setScaleX(0.35f);
                        mainFragment.sleepBinding.firstLabelText.setScaleY(0.35f);
                        mainFragment.sleepBinding.firstLabelText.setAlpha(0.0f);
                        ObjectAnimator2 firstValueAnimator = ObjectAnimator2.create(mainFragment.sleepBinding.firstValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        firstValueAnimator.autoCancel = true;
                        ObjectAnimator2 firstLabelAnimator = ObjectAnimator2.create(mainFragment.sleepBinding.firstLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        firstLabelAnimator.autoCancel = true;
                        mainFragment.sleepBinding.secondValueText.setScaleX(0.35f);
                        mainFragment.sleepBinding.secondValueText.setScaleY(0.35f);
                        mainFragment.sleepBinding.secondValueText.setAlpha(0.0f);
                        mainFragment.sleepBinding.secondLabelText.setScaleX(0.35f);
                        mainFragment.sleepBinding.secondLabelText.setScaleY(0.35f);
                        mainFragment.sleepBinding.secondLabelText.setAlpha(0.0f);
                        ObjectAnimator2 secondValueAnimator = ObjectAnimator2.create(mainFragment.sleepBinding.secondValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        secondValueAnimator.autoCancel = true;
                        ObjectAnimator2 secondLabelAnimator = ObjectAnimator2.create(mainFragment.sleepBinding.secondLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        secondLabelAnimator.autoCancel = true;
                        mainFragment.sleepBinding.thirdValueText.setScaleX(0.35f);
                        mainFragment.sleepBinding.thirdValueText.setScaleY(0.35f);
                        mainFragment.sleepBinding.thirdValueText.setAlpha(0.0f);
                        mainFragment.sleepBinding.thirdLabelText.setScaleX(0.35f);
                        mainFragment.sleepBinding.thirdLabelText.setScaleY(0.35f);
                        mainFragment.sleepBinding.thirdLabelText.setAlpha(0.0f);
                        ObjectAnimator2 thirdValueAnimator = ObjectAnimator2.create(mainFragment.sleepBinding.thirdValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        thirdValueAnimator.autoCancel = true;
                        ObjectAnimator2 thirdLabelAnimator = ObjectAnimator2.create(mainFragment.sleepBinding.thirdLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        thirdLabelAnimator.autoCancel = true;
                        // Queue order is chart, then the fourth pair, then the first to third
                        // pairs, each value before its label.
                        DynamicHolder dynamicHolder = mainFragment.animatorQueue;
                        dynamicHolder.attachSession(chartAnimator);
                        dynamicHolder.attachSession(fourthValueAnimator);
                        dynamicHolder.attachSession(fourthLabelAnimator);
                        dynamicHolder.attachSession(firstValueAnimator);
                        dynamicHolder.attachSession(firstLabelAnimator);
                        dynamicHolder.attachSession(secondValueAnimator);
                        dynamicHolder.attachSession(secondLabelAnimator);
                        dynamicHolder.attachSession(thirdValueAnimator);
                        dynamicHolder.attachSession(thirdLabelAnimator);
                    }
                } catch (Exception e) {
                    AppContext.instance.logError("MainFragment.setViewSleep", e);
                }
                if (mainFragment.binding != null && mainFragment.isViewActive()) {
                    mainFragment.refreshViews();
                }
            }
        }
    }

    /**
     * Redraws the battery indicator from viewModel.batteryLevel. It selects a frame of the level
     * drawable, rebuilds the low-level blink, and replays the text entrance only when the number
     * shown differs from the level. Breaking out of updateBattery skips the animation but still
     * reaches refreshViews.
     */
    private final void onBatteryChanged(Object obj) {
        MainFragment mainFragment = this.fragment;
        String str = (String) obj;
        if (mainFragment.isViewActive() && mainFragment.binding != null && mainFragment.batteryBinding != null && mainFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            // A labeled block lets the already-shown check jump straight to the refresh below,
            // skipping the animation.
            updateBattery:
            {
                try {
                    // 2131230866: battery level animation drawable, one frame per level step
                    mainFragment.batteryBinding.batteryText.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.loadDrawable(mainFragment.getContext(), 2131230866), null, null, null);
                    // The level drawable is reloaded on every call and must be an
                    // AnimationDrawable. Any other type makes the cast throw, which the catch
                    // logs, and the newly set drawable stays on the text.
                    AnimationDrawable animationDrawable = (AnimationDrawable) mainFragment.batteryBinding.batteryText.getCompoundDrawablesRelative()[0];
                    if (mainFragment.viewModel.batteryLevel.getValue() != null) {
                        Integer num = (Integer) mainFragment.viewModel.batteryLevel.getValue();
                        int intValue = num;
                        // Level to frame: 96 and up selects frame 11, and each lower band of ten
                        // steps down one frame, from 90–95 at 10 to 10–19 at 2. Anything below 10,
                        // negatives included, selects frame 1. A level of 47 falls in the 40 band
                        // and selects frame 5.
                        if (intValue >= 96) {
                            animationDrawable.selectDrawable(11);
                        } else if (intValue >= 90) {
                            animationDrawable.selectDrawable(10);
                        } else if (intValue >= 80) {
                            animationDrawable.selectDrawable(9);
                        } else if (intValue >= 70) {
                            animationDrawable.selectDrawable(8);
                        } else if (intValue >= 60) {
                            animationDrawable.selectDrawable(7);
                        } else if (intValue >= 50) {
                            animationDrawable.selectDrawable(6);
                        } else if (intValue >= 40) {
                            animationDrawable.selectDrawable(5);
                        } else if (intValue >= 30) {
                            animationDrawable.selectDrawable(4);
                        } else if (intValue >= 20) {
                            animationDrawable.selectDrawable(3);
                        } else if (intValue >= 10) {
                            animationDrawable.selectDrawable(2);
                        } else {
                            animationDrawable.selectDrawable(1);
                        }
                        // Any previous blink is stopped and dropped on every update that has a
                        // level. At most one blink drawable is kept, and a level that has risen
                        // above the threshold stops blinking.
                        AnimationDrawable blinkDrawable = mainFragment.batteryBlinkDrawable;
                        if (blinkDrawable != null && blinkDrawable.isRunning()) {
                            mainFragment.batteryBlinkDrawable.stop();
                        }
                        mainFragment.batteryBlinkDrawable = null;
                        // blink between the current level and the warning frame when the level is low
                        if (intValue != 0 && intValue <= mainFragment.getPreferences().getInt("pref_battery_notification_level_in_percent", 15)) {
                            // Level 0 is excluded. With the default threshold of 15, levels 1
                            // through 15 blink and 16 does not. The threshold is read from
                            // preferences on each call, so a change applies at the next battery
                            // update.
                            mainFragment.batteryBlinkDrawable = new AnimationDrawable();
                            // Two frames of 1000 ms each: the child just selected by level and
                            // frame 13 of the level drawable. getCurrent returns the selected
                            // child, so the frame selection above must come first.
                            mainFragment.batteryBlinkDrawable.addFrame(animationDrawable.getCurrent(), 1000);
                            mainFragment.batteryBlinkDrawable.addFrame(animationDrawable.getFrame(13), 1000);
                            // Fade durations come from the platform's long and short animation
                            // times, so the entering frame fades in more slowly than the leaving
                            // one fades out.
                            mainFragment.batteryBlinkDrawable.setEnterFadeDuration(mainFragment.getResources().getInteger(android.R.integer.config_longAnimTime));
                            mainFragment.batteryBlinkDrawable.setExitFadeDuration(mainFragment.getResources().getInteger(android.R.integer.config_shortAnimTime));
                            mainFragment.batteryBinding.batteryText.setCompoundDrawablesRelativeWithIntrinsicBounds(mainFragment.batteryBlinkDrawable, null, null, null);
                            // The blink is installed on the text either way but started here only
                            // while the fragment is resumed.
                            if (mainFragment.isResumed()) {
                                mainFragment.batteryBlinkDrawable.start();
                            }
                        }
                        // Only the digits are compared: a text of "85%" parses as 85. An
                        // unparsable text counts as 0, so with a level of 0 it is treated as
                        // already shown. An empty text always animates.
                        String charSequence = mainFragment.batteryBinding.batteryText.getText().toString();
                        if (!charSequence.isEmpty()) {
                            int shownLevel;
                            try {
                                shownLevel = Integer.parseInt(charSequence.replaceAll("\\D", ""));
                            } catch (NumberFormatException e) {
                                Log.e("TiBoWa", "MainFragment.null() ", e);
                                shownLevel = 0;
                            }
                            // the shown level is already up to date
                            if (shownLevel == num.intValue()) {
                                break updateBattery;
                            }
                        }
                        // Text entrance: 35% size and transparent, growing back to full. The text
                        // shows the zero-percent text until the runnable posted next, which
                        // receives the level, updates it.
                        mainFragment.batteryBinding.batteryText.setScaleX(0.35f);
                        mainFragment.batteryBinding.batteryText.setScaleY(0.35f);
                        mainFragment.batteryBinding.batteryText.setAlpha(0.0f);
                        ObjectAnimator2 batteryAnimator = ObjectAnimator2.create(mainFragment.batteryBinding.batteryText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        batteryAnimator.autoCancel = true;
                        mainFragment.batteryBinding.batteryText.setText(mainFragment.zeroPercentText);
                        float[] fs = {0.0f};
                        mainFragment.uiHandler.post(new ProgressBinder(mainFragment, fs, num, 2));
                        mainFragment.animatorQueue.attachSession(batteryAnimator);
                    } else {
                        // With no level known, frame 0 is shown and neither the blink nor the text
                        // animation runs; batteryBlinkDrawable is left as it was.
                        animationDrawable.selectDrawable(0);
                    }
                } catch (Exception e3) {
                    AppContext.instance.logError("MainFragment.setViewTrackers", e3);
                }
            }
            // Reached after the labeled block, including after the already-shown break and after a
            // logged failure.
            if (mainFragment.binding != null && mainFragment.isViewActive()) {
                mainFragment.refreshViews();
            }
        }
    }

    /**
     * Rebuilds the step card when the chart has no step data or its entry count differs. It uses
     * the parameters from viewModel.stepParameters and the distance and step count from
     * viewModel.stepData. Only the first and third value and label pairs are animated and given
     * start texts here.
     */
    private final void onStepChanged(Object obj) {
        MainFragment mainFragment = this.fragment;
        StepChartData stepChartData = (StepChartData) obj;
        synchronized (mainFragment) {
            if (mainFragment.isViewActive() && mainFragment.binding != null && mainFragment.stepBinding != null && mainFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) && stepChartData != null && stepChartData.entries != null) {
                try {
                    if (mainFragment.stepBinding.chart.getChartStepData() == null || stepChartData.entries.size() != mainFragment.stepBinding.chart.getChartStepData().entries.size()) {
                        FloatRangeData floatRangeData = (FloatRangeData) mainFragment.viewModel.stepParameters.getValue();
                        mainFragment.stepBinding.chart.setData(stepChartData);
                        mainFragment.stepBinding.chart.setParameters(floatRangeData);
                        mainFragment.stepBinding.chart.invalidate();
                        // The step chart starts at 92% rather than the 90% used by the other
                        // charts, so it grows by less while fading in.
                        mainFragment.stepBinding.chart.setScaleX(0.92f);
                        mainFragment.stepBinding.chart.setScaleY(0.92f);
                        mainFragment.stepBinding.chart.setAlpha(0.0f);
                        ObjectAnimator2 chartAnimator = ObjectAnimator2.create(mainFragment.stepBinding.chart, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        chartAnimator.autoCancel = true;
                        mainFragment.stepBinding.firstValueText.setScaleX(0.35f);
                        mainFragment.stepBinding.firstValueText.setScaleY(0.35f);
                        mainFragment.stepBinding.firstValueText.setAlpha(0.0f);
                        mainFragment.stepBinding.firstLabelText.setScaleX(0.35f);
                        mainFragment.stepBinding.firstLabelText.setScaleY(0.35f);
                        mainFragment.stepBinding.firstLabelText.setAlpha(0.0f);
                        ObjectAnimator2 firstValueAnimator = ObjectAnimator2.create(mainFragment.stepBinding.firstValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        firstValueAnimator.autoCancel = true;
                        ObjectAnimator2 firstLabelAnimator = ObjectAnimator2.create(mainFragment.stepBinding.firstLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        firstLabelAnimator.autoCancel = true;
                        mainFragment.stepBinding.thirdValueText.setScaleX(0.35f);
                        mainFragment.stepBinding.thirdValueText.setScaleY(0.35f);
                        mainFragment.stepBinding.thirdValueText.setAlpha(0.0f);
                        mainFragment.stepBinding.thirdLabelText.setScaleX(0.35f);
                        mainFragment.stepBinding.thirdLabelText.setScaleY(0.35f);
                        mainFragment.stepBinding.thirdLabelText.setAlpha(0.0f);
                        ObjectAnimator2 thirdValueAnimator = ObjectAnimator2.create(mainFragment.stepBinding.thirdValueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        thirdValueAnimator.autoCancel = true;
                        ObjectAnimator2 thirdLabelAnimator = ObjectAnimator2.create(mainFragment.stepBinding.thirdLabelText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        thirdLabelAnimator.autoCancel = true;
                        // Only the exact string METRIC selects metric. Any other value, including
                        // null, selects imperial. The flag picks the start distance text and is
                        // passed on to the runnable.
                        boolean equals = "METRIC".equals((String) mainFragment.viewModel.unitSystem.getValue());
                        mainFragment.stepBinding.firstValueText.setText(equals ? mainFragment.zeroMetricDistanceText : mainFragment.zeroImperialDistanceText);
                        mainFragment.stepBinding.thirdValueText.setText(mainFragment.zeroPercentText);
                        float distance = ((StepChartData) mainFragment.viewModel.stepData.getValue()).distance;
                        int stepCount = ((StepChartData) mainFragment.viewModel.stepData.getValue()).stepCount;
                        float[] fs = {0.0f};
                        // Unlike the other chart runnables, this one also receives the step
                        // parameters read above, along with the holder array, distance, unit flag
                        // and step count.
                        mainFragment.uiHandler.post(new ValueChangeListener(mainFragment, floatRangeData, fs, distance, equals, stepCount));
                        DynamicHolder dynamicHolder = mainFragment.animatorQueue;
                        dynamicHolder.attachSession(chartAnimator);
                        dynamicHolder.attachSession(firstValueAnimator);
                        dynamicHolder.attachSession(firstLabelAnimator);
                        dynamicHolder.attachSession(thirdValueAnimator);
                        dynamicHolder.attachSession(thirdLabelAnimator);
                    }
                } catch (Exception e) {
                    AppContext.instance.logError("MainFragment.setViewStep", e);
                }
                if (mainFragment.binding != null && mainFragment.isViewActive()) {
                    mainFragment.refreshViews();
                }
            }
        }
    }

    /**
     * Dispatches on type: types 1 to 4 and 6 go to the helper methods, while 0, 5, 7 and every
     * other value are handled inline. A type of 9 or −1 reaches the branch that expects a Boolean.
     */
    @Override
    public final void onChanged(Object obj) {
        int observerType = this.type;
        MainFragment mainFragment = this.fragment;
        if (observerType != 0) {
            if (observerType == 1) {
                onStepChanged(obj);
            } else if (observerType == 2) {
                onPulseChanged(obj);
            } else if (observerType == 3) {
                onWorkoutChanged(obj);
            } else if (observerType == 4) {
                onSleepChanged(obj);
            } else if (observerType == 5) {
                // Weather list: this branch locks the fragment and needs weatherBinding and a
                // non-null list, besides the usual view and lifecycle checks.
                List list = (List) obj;
                synchronized (mainFragment) {
                    if (mainFragment.isViewActive() && mainFragment.binding != null && mainFragment.weatherBinding != null && mainFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) && list != null) {
                        try {
                            // An empty list leaves every item layout as it is. Each layout
                            // animates only when the list has at least that many entries. For
                            // example, a list of 2 animates the first and second layouts.
                            if (!list.isEmpty()) {
                                // There is no already-drawn check here: every non-empty list
                                // replays the entrance of the layouts it covers, even if the same
                                // items were shown before.
                                mainFragment.weatherBinding.firstItemLayout.setScaleX(0.35f);
                                mainFragment.weatherBinding.firstItemLayout.setScaleY(0.35f);
                                mainFragment.weatherBinding.firstItemLayout.setAlpha(0.0f);
                                ObjectAnimator2 firstItemAnimator = ObjectAnimator2.create(mainFragment.weatherBinding.firstItemLayout, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                                firstItemAnimator.autoCancel = true;
                                mainFragment.animatorQueue.attachSession(firstItemAnimator);
                                if (list.size() > 1) {
                                    mainFragment.weatherBinding.secondItemLayout.setScaleX(0.35f);
                                    mainFragment.weatherBinding.secondItemLayout.setScaleY(0.35f);
                                    mainFragment.weatherBinding.secondItemLayout.setAlpha(0.0f);
                                    ObjectAnimator2 secondItemAnimator = ObjectAnimator2.create(mainFragment.weatherBinding.secondItemLayout, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                                    secondItemAnimator.autoCancel = true;
                                    mainFragment.animatorQueue.attachSession(secondItemAnimator);
                                }
                                if (list.size() > 2) {
                                    mainFragment.weatherBinding.thirdItemLayout.setScaleX(0.35f);
                                    mainFragment.weatherBinding.thirdItemLayout.setScaleY(0.35f);
                                    mainFragment.weatherBinding.thirdItemLayout.setAlpha(0.0f);
                                    ObjectAnimator2 thirdItemAnimator = ObjectAnimator2.create(mainFragment.weatherBinding.thirdItemLayout, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                                    thirdItemAnimator.autoCancel = true;
                                    mainFragment.animatorQueue.attachSession(thirdItemAnimator);
                                }
                                if (list.size() > 3) {
                                    mainFragment.weatherBinding.fourthItemLayout.setScaleX(0.35f);
                                    mainFragment.weatherBinding.fourthItemLayout.setScaleY(0.35f);
                                    mainFragment.weatherBinding.fourthItemLayout.setAlpha(0.0f);
                                    ObjectAnimator2 fourthItemAnimator = ObjectAnimator2.create(mainFragment.weatherBinding.fourthItemLayout, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                                    fourthItemAnimator.autoCancel = true;
                                    mainFragment.animatorQueue.attachSession(fourthItemAnimator);
                                }
                                // The fifth layout is the last one. A list of seven entries
                                // animates five layouts, and the remaining two entries have no
                                // layout in this branch.
                                if (list.size() > 4) {
                                    mainFragment.weatherBinding.fifthItemLayout.setScaleX(0.35f);
                                    mainFragment.weatherBinding.fifthItemLayout.setScaleY(0.35f);
                                    mainFragment.weatherBinding.fifthItemLayout.setAlpha(0.0f);
                                    ObjectAnimator2 fifthItemAnimator = ObjectAnimator2.create(mainFragment.weatherBinding.fifthItemLayout, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                                    fifthItemAnimator.autoCancel = true;
                                    mainFragment.animatorQueue.attachSession(fifthItemAnimator);
                                }
                            }
                        } catch (Exception e) {
                            AppContext.instance.logError("MainFragment.setViewWeather", e);
                        }
                        if (mainFragment.binding != null && mainFragment.isViewActive()) {
                            mainFragment.refreshViews();
                        }
                    }
                }
            } else if (observerType == 6) {
                onBatteryChanged(obj);
            } else if (observerType != 7) {
                // Any type outside 0 to 7 expects a Boolean and runs the fragment's pendingAction
                // when it is true. False does nothing, and this branch checks neither the view nor
                // the lifecycle.
                if (((Boolean) obj).booleanValue()) {
                    mainFragment.pendingAction.run();
                }
            } else {
                String str = (String) obj;
                // Connection card: it enables exactly one of the two views, the title when a
                // device is connected and the value otherwise. There is no animation or refresh.
                if (mainFragment.isViewActive() && mainFragment.binding != null && mainFragment.connectionBinding != null && mainFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    if (UIBroadcastReceiver.isDeviceConnected()) {
                        mainFragment.connectionBinding.titleView.setEnabled(true);
                        mainFragment.connectionBinding.valueView.setEnabled(false);
                    } else {
                        mainFragment.connectionBinding.titleView.setEnabled(false);
                        mainFragment.connectionBinding.valueView.setEnabled(true);
                    }
                }
            }
        } else {
            // Trackers card: the incoming Integer is the tracked count, compared against the daily
            // goal from the view model.
            int intValue = (Integer) obj;
            if (mainFragment.isViewActive() && mainFragment.binding != null && mainFragment.trackerBinding != null) {
                updateTrackers:
                {
                    try {
                        // dailyGoal must hold a value. Unboxing null throws, which the catch logs,
                        // and the animation is skipped.
                        int goal = (Integer) mainFragment.viewModel.dailyGoal.getValue();
                        int percent;
                        // Percent is computed in float and truncated: 7,500 of a 10,000 goal gives
                        // 75, 12,000 gives 120, and 1 of 3 gives 33. A zero goal or a zero count
                        // gives 0, so the division never runs with a zero goal.
                        if (goal != 0 && intValue != 0) {
                            percent = (int) (intValue * 100.0f / goal);
                        } else {
                            percent = 0;
                        }
                        // Progress is the percent capped at 100. With a zero goal the bar shows
                        // full at 100 while the percent stays 0.
                        int progress = 100;
                        if (goal != 0) {
                            progress = Math.min(100, percent);
                        }
                        // Same digits-only comparison as the battery text: "7,500" parses to 7500.
                        // A match skips every animation below but still reaches the refresh.
                        String charSequence = mainFragment.trackerBinding.valueText.getText().toString();
                        if (!charSequence.isEmpty()) {
                            int shownValue;
                            try {
                                shownValue = Integer.parseInt(charSequence.replaceAll("\\D", ""));
                            } catch (NumberFormatException e2) {
                                Log.e("TiBoWa", "MainFragment.setViewTrackers() ", e2);
                                shownValue = 0;
                            }
                            // the shown value is already up to date
                            if (shownValue == intValue) {
                                break updateTrackers;
                            }
                        }
                        mainFragment.trackerBinding.valueText.setScaleX(0.35f);
                        mainFragment.trackerBinding.valueText.setScaleY(0.35f);
                        mainFragment.trackerBinding.valueText.setAlpha(0.0f);
                        mainFragment.trackerBinding.distanceText.setScaleX(0.35f);
                        mainFragment.trackerBinding.distanceText.setScaleY(0.35f);
                        mainFragment.trackerBinding.distanceText.setAlpha(0.0f);
                        mainFragment.trackerBinding.amountText.setScaleX(0.35f);
                        mainFragment.trackerBinding.amountText.setScaleY(0.35f);
                        mainFragment.trackerBinding.amountText.setAlpha(0.0f);
                        // Both bars are reset to 0 so the progress animator below can fill them
                        // from 0 to the capped progress.
                        mainFragment.trackerBinding.progressIndicator.setProgress(0);
                        mainFragment.trackerBinding.progressIndicator.setSecondaryProgress(0);
                        mainFragment.trackerBinding.progressIndicator.setScaleX(0.35f);
                        mainFragment.trackerBinding.progressIndicator.setScaleY(0.35f);
                        mainFragment.trackerBinding.progressIndicator.setAlpha(0.0f);
                        mainFragment.trackerBinding.percentText.setScaleX(0.35f);
                        mainFragment.trackerBinding.percentText.setScaleY(0.35f);
                        mainFragment.trackerBinding.percentText.setAlpha(0.0f);
                        ObjectAnimator2 valueAnimator = ObjectAnimator2.create(mainFragment.trackerBinding.valueText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        valueAnimator.autoCancel = true;
                        ObjectAnimator2 distanceAnimator = ObjectAnimator2.create(mainFragment.trackerBinding.distanceText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        distanceAnimator.autoCancel = true;
                        ObjectAnimator2 amountAnimator = ObjectAnimator2.create(mainFragment.trackerBinding.amountText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        amountAnimator.autoCancel = true;
                        ObjectAnimator2 indicatorAnimator = ObjectAnimator2.create(mainFragment.trackerBinding.progressIndicator, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        indicatorAnimator.autoCancel = true;
                        ObjectAnimator2 percentAnimator = ObjectAnimator2.create(mainFragment.trackerBinding.percentText, AnimatorFactory.ofFloat(View.SCALE_X, 1.0f), AnimatorFactory.ofFloat(View.SCALE_Y, 1.0f), AnimatorFactory.ofFloat(View.ALPHA, 1.0f));
                        percentAnimator.autoCancel = true;
                        // Both holders run from 0 to the capped progress: 0 to 75 at 75 percent,
                        // and 0 to 100 when the count exceeds the goal.
                        IntPropertyHolder progressHolder = new IntPropertyHolder("progress");
                        progressHolder.setIntValues(new int[]{0, progress});
                        IntPropertyHolder secondaryProgressHolder = new IntPropertyHolder("secondaryProgress");
                        secondaryProgressHolder.setIntValues(new int[]{0, progress});
                        ObjectAnimator2 progressAnimator = ObjectAnimator2.create(mainFragment.trackerBinding.progressIndicator, progressHolder, secondaryProgressHolder);
                        // Distance and amount are unboxed from the view model. A null in either
                        // throws, and the catch logs it.
                        float floatValue = (Float) mainFragment.viewModel.trackerDistance.getValue();
                        boolean equals = "METRIC".equals((String) mainFragment.viewModel.unitSystem.getValue());
                        float floatValue2 = (Float) mainFragment.viewModel.trackerAmount.getValue();
                        mainFragment.trackerBinding.percentText.setText(mainFragment.zeroPercentText);
                        mainFragment.trackerBinding.valueText.setText(mainFragment.zeroValueText);
                        mainFragment.trackerBinding.distanceText.setText(equals ? mainFragment.zeroMetricDistanceText : mainFragment.zeroImperialDistanceText);
                        mainFragment.trackerBinding.amountText.setText(mainFragment.zeroAmountText);
                        float[] fs = {0.0f};
                        // The runnable receives the uncapped percent (120 for 12,000 of a 10,000
                        // goal) while the bar stops at 100. It also gets the count, the unit flag,
                        // the distance and the amount.
                        mainFragment.uiHandler.post(new ChargeProgressListener(mainFragment, fs, percent, intValue, equals, floatValue, floatValue2));
                        // Queue order: value, distance and amount texts, the indicator's entrance,
                        // then the progress fill, then the percent text.
                        DynamicHolder dynamicHolder2 = mainFragment.animatorQueue;
                        dynamicHolder2.attachSession(valueAnimator);
                        dynamicHolder2.attachSession(distanceAnimator);
                        dynamicHolder2.attachSession(amountAnimator);
                        dynamicHolder2.attachSession(indicatorAnimator);
                        dynamicHolder2.attachSession(progressAnimator);
                        dynamicHolder2.attachSession(percentAnimator);
                    } catch (Exception e3) {
                        AppContext.instance.logError("MainFragment.setViewTrackers", e3);
                    }
                }
                // Reached after the labeled block ends, whether through the already-shown break, a
                // full rebuild, or a logged failure.
                if (mainFragment.binding != null && mainFragment.isViewActive()) {
                    mainFragment.refreshViews();
                }
            }
        }
    }
}
