package app.sleep;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.s1_2;

/**
 * The adapter assigns adContainer right after construction, not the constructor.
 */
public final class AdBannerViewHolder extends s1_2 {
    public ViewGroup adContainer;

    public AdBannerViewHolder(View view) {
        super(view);
    }
}
