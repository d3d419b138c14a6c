/*
 * Lists the character resources of a watch-face model for editing. submitModel turns the model
 * into a flat list: for each distinct resource name, a header row followed by one row per
 * character section type, each named by the frame file derived from that name. onBindViewHolder
 * binds each row to a CardActionsBinding and, for rows with a resource image, posts a
 * MultiTaskRunnable to the app handler. Work that needs the fragment is skipped once fragmentRef
 * has been cleared.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.device.AppContext;

import com.google.common.net.MediaType;

import app.ui.binding.CardActionsBinding;

import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import app.dispatch2.MultiTaskRunnable;

import watchface.ResourceText;
import watchface.ResourceType;
import watchface.SectionGroup;
import watchface.WatchFaceResource;
import watchface.WatchFaceResourceItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Future;

public final class WatchFaceEditResourceAdapter
        extends ListAdapter<WatchFaceResourceItem, RecyclerView.ViewHolder> {

    public WeakReference<WatchFaceEditResourceFragment> fragmentRef;

    /**
     * The future of a list submission still running on the executor; the next submitModel cancels
     * it.
     */
    public Future pendingSubmit;

    public WatchFaceEditResourceAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public WatchFaceResourceItem getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from the hash of the row's localized name, so rows with equal names get
        // equal ids. -1 is returned when the fragment is gone.
        if (fragmentRef == null || fragmentRef.get() == null) {
            return -1;
        }
        return getItem(position)
                .getLocalizedName(fragmentRef.get().getContext())
                .hashCode();
    }

    /**
     * Binds the data to the views.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ((fragmentRef == null) || (fragmentRef.get() == null) ||
                (position <= -1)) {
            return;
        }
        ResourceImageRowViewHolder viewHolder = (ResourceImageRowViewHolder) holder;
        WatchFaceResourceItem item = getItem(position);
        // The binding's lifecycleOwner slot is filled only once per holder, from the fragment
        // binding's view model, and is kept on later binds.
        if (viewHolder.binding.lifecycleOwner == null) {
            viewHolder.binding.lifecycleOwner =
                    viewHolder.adapter.fragmentRef.get().getBinding().getViewModel();
        }
        viewHolder.binding.viewModel = item;
        if (item.getResourceImage() != null) {
            AppContext.instance.handler.post(
                    new MultiTaskRunnable(26, viewHolder, item)
            );
        } else {
            // Rows without an image clear the icon, so a recycled holder does not keep the
            // previous row's picture.
            viewHolder.binding.iconView.setImageDrawable(null);
        }
        // The new variables are applied now rather than on the next frame, so the row is drawn
        // with this item's data.
        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @NonNull LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());
        CardActionsBinding binding =
                CardActionsBinding.inflate(layoutInflater,
                        parent, false);
        // Tying the binding to the fragment's view lifecycle means LiveData in the layout updates
        // only while that view exists.
        binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
        return new ResourceImageRowViewHolder(this, binding);
    }

    public void submitModel(WatchFaceModel model) {
        if ((fragmentRef == null) || (fragmentRef.get() == null) || (model == null)) {
            return;
        }

        ArrayList<WatchFaceResourceItem> newList = new ArrayList<>();

        for (String resourceName :
                model.listDistinctResourceNames()) {
            // Empty names produce no rows.
            if (resourceName.isEmpty()) {
                continue;
            }

            // This is the header row for the name, with no type and no resource. With 2 names and
            // N section types, the list holds 2 × (N + 1) rows.
            newList.add(new WatchFaceResourceItem(resourceName, null, null));
            for (ResourceText resourceType :
                    SectionGroup.characterSection.getSectionTypes()) {

                fragmentRef.get().getContext();
                @Nullable
                String resourceFileName =
                        WatchFaceManager.getFrameFileName(
                                resourceName,
                                resourceType
                        );
                @Nullable
                WatchFaceResource resource = null;

                // A resource descriptor is attached only when the model holds that frame file;
                // otherwise the row carries null.
                if (model.hasResource(resourceFileName)) {
                    resource = new WatchFaceResource(
                            ResourceType.resourceCharacter,
                            resourceFileName,
                            MediaType.PNG.toString(),
                            0, 0, 0,
                            0.2f
                    );
                }

                newList.add(
                        new WatchFaceResourceItem(resourceFileName, resourceType, resource)
                );

            } // END FOR resourceType

        } // END FOR resourceName

        // The first fill of an empty adapter with more than ten rows runs on the executor. An
        // earlier pending job is cancelled first, with interrupt, so only the latest list is
        // delivered. Every other update cancels any pending job and is submitted directly.
        if ((getItemCount() == 0) && (newList.size() > 10)) {
            if (pendingSubmit != null) {
                pendingSubmit.cancel(true);
            }
            pendingSubmit = AppContext.instance.getExecutor().submit(
                    new MultiTaskRunnable(25, this, newList)
            );

        } else {
            if (pendingSubmit != null) {
                pendingSubmit.cancel(true);
                pendingSubmit = null;
            }
            submitList(newList);
        }

    }
}
