/*
 * List adapter for the resource image screen: submitModel flattens a WatchFaceModel into rows,
 * which ResourceImageViewHolder shows and edits. A resource image element without sections becomes
 * one WatchFaceInnerNodeOne row. A sectioned element gets a WatchFaceInnerNodeTwo header followed
 * by one WatchFaceElementResource row per section type. The fragment is held weakly, so rows are
 * built and bound only while it exists. A large first load goes through a background task, while
 * later updates go straight to submitList.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.binding.CardActionBinding;
import app.device.AppContext;
import app.dispatch2.MultiTaskRunnable;

import com.google.common.net.MediaType;

import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import watchface.ResourceText;
import watchface.ResourceType;
import watchface.TextElement;
import watchface.WatchFaceElementResource;
import watchface.WatchFaceResource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

public final class WatchFaceResourceAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * This holds the Future of the background load; each new submission cancels it before going
     * ahead.
     */
    public Future<?> pendingLoad;
    public WeakReference<WatchFaceEditResourceFragment> fragmentRef;

    public final void submitModel(@Nullable final WatchFaceModel model) {
        // Nothing happens when the fragment is gone or the model is null.
        if (fragmentRef != null && fragmentRef.get() != null && model != null) {
            final ArrayList<Object> dataList = new ArrayList<>();
            for (final Map.Entry itemiter : model.getElements().entrySet()) {
                final TextElement wfElement = (TextElement) itemiter.getValue();
                if (wfElement.getWatchFaceElementType().isResourceImage()) {
                    final WatchFaceResource wfResource = wfElement.getResourceImage();
                    if (wfElement.getWatchFaceElementType().getSection() == null) {
                        fragmentRef.get().getContext();
                        final String framePath = WatchFaceManager.getFramePath(wfElement, null);
                        dataList.add(new WatchFaceInnerNodeOne(this, framePath, wfElement, null, wfResource));
                    } else {
                        dataList.add(new WatchFaceInnerNodeTwo(this, null, wfElement, null, null));
                        for (final ResourceText rt : wfElement.getWatchFaceElementType().getSection().getSectionTypes()) {
                            fragmentRef.get().getContext();
                            final String framePath = WatchFaceManager.getFramePath(wfElement, rt);
                            WatchFaceResource wfRes;
                            // A section row carries a resource only when the model holds one at
                            // the row's frame path. That resource is built as a PNG image using
                            // the element's width, height and size, or 0, 0 and 1f when the
                            // element has no image.
                            if (model.hasResource(framePath)) {
                                wfRes = new WatchFaceResource(
                                        ResourceType.resourceImage,
                                        framePath,
                                        MediaType.PNG.toString(),
                                        (wfResource != null ? wfResource.getWidth() : 0),
                                        (wfResource != null ? wfResource.getHeight() : 0),
                                        1,
                                        (wfResource != null ? wfResource.getSize() : 1f));
                            } else {
                                wfRes = null;
                            }
                            dataList.add(new WatchFaceElementResource(framePath, wfElement, rt, wfRes));
                        }
                    }
                }
            }
            // Only the first fill of an empty adapter with more than 10 rows goes to the executor,
            // as MultiTaskRunnable task 27. For example, 12 rows into an empty list load in the
            // background, while 12 rows into a list that already shows items are submitted
            // directly.
            if (getItemCount() == 0 && dataList.size() > 10) {
                if (pendingLoad != null) {
                    pendingLoad.cancel(true);

                }
                pendingLoad = AppContext.instance.getExecutor().submit(new MultiTaskRunnable(27, this, dataList));
            } else {
                // Direct submission first cancels and clears any background load that is still
                // pending.
                if (pendingLoad != null) {
                    pendingLoad.cancel(true);
                    pendingLoad = null;
                }
                submitList(dataList);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Getters">
    @Override
    public final long getItemId(int position) {
        // The row is cast to WatchFaceElementResource, and its getTypeId value serves as the item
        // id.
        final WatchFaceElementResource wfResource = (WatchFaceElementResource) getItem(position);
        return wfResource.getTypeId();
    }

    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Callbacks">
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = null;
        // A view prepared ahead of time in the fragment's pendingTasks is reused when one is
        // available; otherwise a new card layout is inflated.
        if (fragmentRef.get().pendingTasks != null) {
            view = (View) fragmentRef.get().pendingTasks.poll();
        }
        final CardActionBinding binding;
        if (view == null) {
            binding = CardActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        } else {
            binding = CardActionBinding.bind(view);
        }
        // Tying the binding to the fragment's view lifecycle means LiveData updates reach it only
        // while that view exists.
        binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
        return new ResourceImageViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final ResourceImageViewHolder iholder = (ResourceImageViewHolder) viewHolder;
        // Rows are not bound once the fragment is gone or when the position is negative.
        if ((fragmentRef != null && fragmentRef.get() != null) && position > -1) {
            iholder.bindItem((WatchFaceElementResource) getItem(position));
        }
    }
    // </editor-fold>

    public WatchFaceResourceAdapter(@NonNull final DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

}
