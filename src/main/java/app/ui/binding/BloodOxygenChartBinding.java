/*
 * Binds a blood-oxygen chart data object to a card's four text views. The public constructor has
 * lpt6.volatile_ fill a 13-slot array from the root using the sViewIds table, hands seven of those
 * views to the superclass, clears the tags of five, and then calls class_ and continue_. continue_
 * replaces dirtyFlags with 0x2, and package__2 reports whether any bit is set. default_ takes and
 * clears the flags under the object's lock and, when bit 0x1 or 0x2 is set, copies the model's
 * four title strings into the views. interface_ returns false for every input, so no change
 * callback sets a flag here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.BloodOxygenChartData;
import app.ads2.ViewUtils2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenYearlyChartsView;

public final class BloodOxygenChartBinding extends BloodOxygenYearlyBinding {

   /**
    * Maps layout ids to slots in the array returned by lpt6.volatile_; the constructor's casts of
    * bindings[5] to bindings[12] depend on these entries.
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
    * Starts with all bits set, but the constructor's call to continue_ overwrites it with 0x2.
    */
   public long dirtyFlags = -1L;

   public BloodOxygenChartBinding(@NonNull View rootView) {
      // 13 is the array length: one more than 12, the highest slot in sViewIds.
      this(rootView, lpt6.volatile_(rootView, 13, sViewIds));
   }

   private BloodOxygenChartBinding(View rootView, Object[] bindings) {
      super(rootView,
            (BloodOxygenYearlyChartsView) bindings[11],
            (MaterialTextView) bindings[4],
            (MaterialTextView) bindings[2],
            (MaterialTextView) bindings[3],
            (MaterialTextView) bindings[1],
            (MaterialCardView) bindings[0],
            (RelativeLayout) bindings[5]);
      AppCompatImageView imageView10 = (AppCompatImageView) bindings[10];
      LinearLayoutCompat layoutCompat6 = (LinearLayoutCompat) bindings[6];
      AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
      AppCompatImageView imageView12 = (AppCompatImageView) bindings[12];
      AppCompatImageView imageView8 = (AppCompatImageView) bindings[8];
      AppCompatImageView imageView9 = (AppCompatImageView) bindings[9];
      this.titleView.setTag(null);
      this.valueView.setTag(null);
      this.unitView.setTag(null);
      this.subtitleView.setTag(null);
      this.cardView.setTag(null);
      class_(rootView);
      continue_();
   }

   @Override
   public final void continue_() {
      synchronized (this) {
         // This is a plain assignment, so any bits pending from before are replaced by 0x2, which
         // alone passes the 0x3 checks in default_.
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
      // Copying and clearing in one locked block means a bit set while the views are being updated
      // stays for the next pass instead of being wiped.
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      BloodOxygenChartData _model = this.model;
      String modelSubtitle = null;
      CharSequence modelAvgTitle = null;
      CharSequence modelMinTitle = null;
      CharSequence modelMaxTitle = null;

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
         // The names cross over: avgTitle goes to titleView, maxTitle to valueView and minTitle to
         // unitView; with a null model all four receive null.
         ViewUtils2.setTextIfChanged(this.titleView, modelAvgTitle);
         ViewUtils2.setTextIfChanged(this.valueView, modelMaxTitle);
         ViewUtils2.setTextIfChanged(this.unitView, modelMinTitle);
         ViewUtils2.setTextIfChanged(this.subtitleView, modelSubtitle);
      }
   }
}
