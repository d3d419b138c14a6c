package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.MultiTaskRunnable;
import app.ui.binding.WatchFacePreviewBinding;

import java.util.Map;

/**
 * One bundled watch face of the new-face page; tapping its preview opens the editor on a copy of
 * that face (the entry's key is its asset path).
 */
public final class WatchFaceEditNewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public WatchFacePreviewBinding binding;

    public WatchFaceEditNewViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View v) {
        int position = getBindingAdapterPosition();
        WatchFaceEditAdapter adapter = (WatchFaceEditAdapter) getBindingAdapter();
        if (position < 0 || adapter == null || adapter.fragmentRef == null || adapter.fragmentRef.get() == null) {
            return;
        }
        String assetName = (String) ((Map.Entry) adapter.getCurrentList().get(position)).getKey();
        v.post(new MultiTaskRunnable(22, adapter.fragmentRef.get(), new WatchFaceEditNavArgs(assetName)));
    }
}
