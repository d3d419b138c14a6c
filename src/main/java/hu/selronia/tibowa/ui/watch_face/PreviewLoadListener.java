package hu.selronia.tibowa.ui.watch_face;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Ends the loading spinner of one watch face preview once its image has loaded or failed: the
 * spinner is stopped and dropped from the adapter's cache. Glide then shows the result as usual.
 */
public final class PreviewLoadListener implements RequestListener<Drawable> {
    public final WatchFaceCardViewHolder holder;
    public final String preview;

    public PreviewLoadListener(WatchFaceCardViewHolder holder, String preview) {
        this.holder = holder;
        this.preview = preview;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        stopSpinner();
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        stopSpinner();
        return false;
    }

    private void stopSpinner() {
        // The cache is gone once the page has been torn down.
        if (holder.adapter.previewCache != null) {
            Object spinner = holder.adapter.previewCache.remove(preview);
            if (spinner != null) {
                ((CircularProgressDrawable) spinner).stop();
            }
        }
    }
}
