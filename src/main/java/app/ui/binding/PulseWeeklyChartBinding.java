/*
 * Binds a pulse chart data object to a card's four text views with the same flag scheme as the
 * blood-oxygen binding. continue_ replaces dirtyFlags with 0x2, and package__2 reports whether any
 * bit is set. default_ snapshots and clears the flags under the lock, then copies the model's
 * titles when bit 0x1 or 0x2 is set. The constructor only forwards its views to the superclass,
 * and interface_ returns false for every input.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.PulseChartData;
import app.ads2.ViewUtils2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.pulse.PulseWeeklyChartsView;

public final class PulseWeeklyChartBinding extends PulseWeeklyBinding {

   /**
    * Maps layout ids to slots 5 to 12, the same ids and slots as the blood-oxygen chart binding.
    */
   @NonNull
   public static final SparseIntArray sViewIds = new SparseIntArray();

   static {
      sViewIds.put(R.id.chartContent, 5);
      sViewIds.put(R.id.chartContainer, 6);
      sViewIds.put(2131363886, 7);
      sViewIds.put(2131363890, 8);
      sViewIds.put(2131363893, 9);
      sViewIds.put(2131363869, 10);
      sViewIds.put(R.id.chartDaily, 11);
      sViewIds.put(2131363887, 12);
   }

   /**
    * Starts at 0, so nothing counts as pending until continue_ or another caller sets a bit.
    */
   public long dirtyFlags;

   public PulseWeeklyChartBinding(@NonNull View rootView,
         @NonNull PulseWeeklyChartsView chartView, @NonNull MaterialTextView titleView,
         @NonNull MaterialTextView valueView, @NonNull MaterialTextView unitView,
         @NonNull MaterialTextView subtitleView, @NonNull MaterialCardView cardView,
         @NonNull RelativeLayout container) {
      super(rootView, chartView, titleView, valueView, unitView, subtitleView, cardView, container);
   }

   @Override
   public final void continue_() {
      synchronized (this) {
         dirtyFlags = 0x2L;
      }
      transient_();
   }

   @Override
   public final boolean package__2() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean interface_(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void default_() {
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      PulseChartData _model = this.model;
      String modelSubtitle = null;
      String modelAvgTitle = null;
      String modelMinTitle = null;
      String modelMaxTitle = null;

      // A null model leaves all four strings null, and null is then passed to each view.
      if ((dirtyFlags & 0x3L) != 0) {
         if (_model != null) {
            // read model.subtitle
            modelSubtitle = (String) _model.config;
            // read model.minTitle
            modelMinTitle = _model.minTitle;
            // read model.avgTitle
            modelAvgTitle = _model.avgTitle;
            // read model.maxTitle
            modelMaxTitle = _model.maxTitle;
         }
      }
      if ((dirtyFlags & 0x3L) != 0) {
         // avgTitle goes to titleView, maxTitle to valueView and minTitle to unitView.
         ViewUtils2.setTextIfChanged(this.titleView, modelAvgTitle);
         ViewUtils2.setTextIfChanged(this.valueView, modelMaxTitle);
         ViewUtils2.setTextIfChanged(this.unitView, modelMinTitle);
         ViewUtils2.setTextIfChanged(this.subtitleView, modelSubtitle);
      }
   }
}
