/*
 * Holds one yearly sleep chart row, keeping its data binding and the SleepHistoryAdapter that
 * created it so bind code can reach both.
 */
package app.sleep;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.SleepYearlyChartsBinding;

public final class SleepYearlyViewHolder extends ViewHolder {
    public final SleepYearlyChartsBinding binding;
    public final SleepHistoryAdapter controller;

    public SleepYearlyViewHolder(SleepHistoryAdapter sleepHistoryAdapter, SleepYearlyChartsBinding sleepYearlyChartsBinding) {
        super(sleepYearlyChartsBinding.d);
        this.controller = sleepHistoryAdapter;
        this.binding = sleepYearlyChartsBinding;
    }
}
