package app.sleep;

import androidx.recyclerview.widget.s1_2;

import app.ui.binding.SleepYearlyChartsBinding;

/**
 * Keeps the yearly chart binding and the adapter that created the holder, so bind code can reach
 * both.
 */
public final class SleepYearlyViewHolder extends s1_2 {
    public final SleepYearlyChartsBinding binding;
    public final SleepHistoryAdapter controller;

    public SleepYearlyViewHolder(SleepHistoryAdapter sleepHistoryAdapter, SleepYearlyChartsBinding sleepYearlyChartsBinding) {
        super(sleepYearlyChartsBinding.d);
        this.controller = sleepHistoryAdapter;
        this.binding = sleepYearlyChartsBinding;
    }
}
