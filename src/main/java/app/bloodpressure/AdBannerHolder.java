package app.bloodpressure;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AdBannerHolder extends ViewHolder {
   /**
    * Assigned by the creating adapter after construction, and null until then.
    */
   public ViewGroup container;

   public AdBannerHolder(View view) {
      super(view);
   }
}
