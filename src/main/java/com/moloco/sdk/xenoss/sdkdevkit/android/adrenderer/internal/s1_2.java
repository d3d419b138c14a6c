package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import androidx.paging.PagingDataAdapter;

import app.charts.StepDayFragment;
import app.charts.StepMonthFragment;
import app.charts.StepWeekFragment;
import app.charts.StepYearFragment;
import app.pulse.PagingLoader;
import app.sleep.SleepChartFragment;
import app.sleep.SleepMonthlyChartFragment;
import app.sleep.SleepSecondaryChartFragment;

import kotlin.jvm.functions.Function0;

import sleep.WeeklySleepFragment;

/**
 * The paging source factory of the sleep and step chart pages: each call makes a fresh PagingLoader
 * over the page's adapter, and kind is both the page (5 to 12, as the observers pass it) and the
 * loader variant that reads that page's rows.
 */
public final class s1_2 implements Function0 {
    public final int kind;
    public final Object fragment;

    public s1_2(Object fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PagingDataAdapter adapter;
        switch (kind) {
            case 5:
                adapter = ((SleepSecondaryChartFragment) fragment).adapter;
                break;
            case 6:
                adapter = ((SleepMonthlyChartFragment) fragment).adapter;
                break;
            case 7:
                adapter = ((WeeklySleepFragment) fragment).adapter;
                break;
            case 8:
                adapter = ((SleepChartFragment) fragment).adapter;
                break;
            case 9:
                adapter = ((StepYearFragment) fragment).getAdapter();
                break;
            case 10:
                adapter = ((StepMonthFragment) fragment).getAdapter();
                break;
            case 11:
                adapter = ((StepWeekFragment) fragment).getAdapter();
                break;
            default:
                adapter = ((StepDayFragment) fragment).getAdapter();
                break;
        }
        return new PagingLoader(adapter, kind);
    }
}
