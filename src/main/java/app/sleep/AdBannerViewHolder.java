/*
 * Holds a RecyclerView row whose ad container is assigned by the adapter after construction, not
 * by the constructor.
 */
package app.sleep;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AdBannerViewHolder extends ViewHolder {
    public ViewGroup adContainer;

    public AdBannerViewHolder(View view) {
        super(view);
    }
}
