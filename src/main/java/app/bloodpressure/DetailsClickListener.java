package app.bloodpressure;

import android.view.View;

import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDetailsFragment;

public final class DetailsClickListener implements View.OnClickListener {
   public final int kind;
   public final BloodPressureDetailsFragment fragment;

   public DetailsClickListener(BloodPressureDetailsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Every kind, 0 or any other, toggles the fragment's chart, so the value doesn't change
      // behaviour.
      switch(this.kind) {
      case 0:
         this.fragment.toggleChart();
         return;
      default:
         this.fragment.toggleChart();
      }
   }
}
