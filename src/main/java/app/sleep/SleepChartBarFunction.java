/*
 * Maps a chart index to a value for SleepWeeklyChartsView: kind 0 tells whether the chart data's
 * period model has an entry for the index, and any other kind gives formatted hours.
 */
package app.sleep;

import hu.selronia.tibowa.ui.sleep.SleepWeeklyChartsView;

import chart.BaseChartView;

import java.util.function.IntFunction;

public final class SleepChartBarFunction implements IntFunction {
   public final SleepWeeklyChartsView chart;
   public final int kind;

   public SleepChartBarFunction(SleepWeeklyChartsView chart, int kind) {
      this.kind = kind;
      this.chart = chart;
   }

   @Override
   public final Object apply(int index) {
      switch(this.kind) {
      case 0:
         return this.chart.chartData.periodModel.containsKey(index);
      default: {
         SleepWeeklyChartsView view = this.chart;
         // Read the static field so the chart class is initialised first.
         int initialIndex = SleepWeeklyChartsView.INITIAL_INDEX;
         // Counts down from maxValue in fixed steps: with maxValue 12 and valueStep 2, index 0
         // gives 12 and index 3 gives 6.
         return BaseChartView.formatHours(view.maxValue - index * view.valueStep);
      }
      }
   }
}
