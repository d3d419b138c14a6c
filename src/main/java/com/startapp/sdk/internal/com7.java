package com.startapp.sdk.internal;

import app.common.ColorPickerDialog;
import app.common.ThemeAdapter;
import app.common.ThemeDialogFragment;
import app.ads2.ViewUtils2;
import app.device.AppContext;
import app.pulse.DetailsAdapter;

import androidx.work.impl.model.com8_2;

import chart.FloatRangeData;
import chart.SleepChartData;
import chart.StepChartData;

import hu.selronia.tibowa.db.HealthDataQuery;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.sleep.SleepDetailsFragment;
import hu.selronia.tibowa.ui.step.StepDetailsFragment;

import java.lang.ref.Reference;
import java.util.List;

/**
 * One Runnable for several posted tasks; the kind picks the task and what target must be.
 * Kind 14: scroll the colour picker's list to its selected colour. Kind 15: scroll the theme
 * picker's list to its selected theme. Kinds 20 and 21 (on the database executor): load the day of a
 * details page's DetailsAdapter (sleep: the sleep whose id the day carries and its values; steps: the
 * day's activity rows), build its chart and post it to the page's chartData.
 */
public final class com7 implements Runnable {
    public final Object target;
    public final int kind;

    public com7(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                ColorPickerDialog dialog = (ColorPickerDialog) target;
                if (dialog.recyclerView != null && dialog.colorAdapter != null)
                    dialog.recyclerView.smoothScrollToPosition(dialog.colorAdapter.selectedPosition);
                break;
            }
            case 15: {
                ThemeDialogFragment dialog = (ThemeDialogFragment) target;
                if (dialog.recyclerView != null && dialog.recyclerView.getAdapter() != null)
                    dialog.recyclerView.smoothScrollToPosition(((ThemeAdapter) dialog.recyclerView.getAdapter()).selectedPosition);
                break;
            }
            case 20: {
                Reference reference = ((DetailsAdapter) target).fragmentRef;
                if (reference.get() == null) {
                    return;
                }
                DailyPeriodModel day = ((SleepDetailsFragment) reference.get()).chartPeriod;
                SleepEntity sleep = null;
                for (Object row : (List) androidx.room.util.DBUtil.performBlocking(AppContext.instance.getDatabase(), true, false, new HealthDataQuery(day.year, day.month, day.day, 13))) {
                    if (((SleepEntity) row).id == day.id) {
                        sleep = (SleepEntity) row;
                    }
                }
                List values = (List) androidx.room.util.DBUtil.performBlocking(AppContext.instance.getDatabase(), true, false, new com8_2(day.id, 11));
                if (reference.get() != null) {
                    SleepChartData chartData = ViewUtils2.buildSleepChart(((SleepDetailsFragment) reference.get()).requireContext(), day, sleep, values);
                    chartData.updateAdapter = true;
                    ((SleepDetailsFragment) reference.get()).chartData.postValue(chartData);
                }
                break;
            }
            case 21: {
                DetailsAdapter adapter = (DetailsAdapter) target;
                Reference reference = adapter.fragmentRef;
                if (reference.get() == null) {
                    return;
                }
                DailyPeriodModel day = ((StepDetailsFragment) reference.get()).chartPeriod;
                List values = (List) androidx.room.util.DBUtil.performBlocking(AppContext.instance.getDatabase(), true, false, new HealthDataQuery(day.year, day.month, day.day, 11));
                StepChartData chartData = ViewUtils2.buildMetricChart(day, values, (FloatRangeData) adapter.settings, true);
                if (reference.get() != null) {
                    chartData.updateAdapter = true;
                    ((StepDetailsFragment) reference.get()).chartData.postValue(chartData);
                }
                break;
            }
            default:
                throw new UnsupportedOperationException("com7 kind " + kind);
        }
    }
}
