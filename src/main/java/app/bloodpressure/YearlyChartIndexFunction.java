package app.bloodpressure;

import hu.selronia.tibowa.ui.blood_pressure.BloodPressureYearlyChartsView;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.function.IntFunction;

public final class YearlyChartIndexFunction implements IntFunction {
   public final int mode;
   public final BloodPressureYearlyChartsView view;

   public YearlyChartIndexFunction(BloodPressureYearlyChartsView view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final Object apply(int index) {
      int mode = this.mode;
      BloodPressureYearlyChartsView view = this.view;
      // Mode 0 reports whether the chart data has a value at the index. Any other mode returns the
      // axis label. For example, maxValue 200 and valueStep 20 give index 3 the label for 140.
      switch(mode) {
      case 0:
         return view.chartData.periodModel.containsKey(index);
      default:
         int defaultValue = BloodPressureYearlyChartsView.DEFAULT_VALUE;
         // Axis label: top value minus one step per index
         return NumberFormatUtils.formatCountCached(view.maxValue - index * view.valueStep);
      }
   }
}
