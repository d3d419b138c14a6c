package app.bloodpressure;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.s1_2;

public final class AdBannerHolder extends s1_2 {
   /**
    * Assigned by the creating adapter after construction, and null until then.
    */
   public ViewGroup container;

   public AdBannerHolder(View view) {
      super(view);
   }
}
