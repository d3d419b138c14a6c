/*
 * Row holder for the resource image list. Each row has two buttons: one opens an image picker for
 * the row's section, and one removes that section's image. The holder reaches the owning fragment
 * through the adapter's weak reference, so that fragment must still exist when a row is created or
 * clicked. bindItem fills the data binding and hands icon loading to the main handler. onClick
 * either records the pending resource and launches a picker, or edits the model and resubmits it
 * through the adapter.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardActionBinding;
import app.device.AppContext;
import app.dispatch2.MultiTaskRunnable;

import hu.selronia.tibowa.model.WatchFaceModel;

import watchface.WatchFaceElementResource;
import watchface.WatchFaceResource;

public final class ResourceImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @NonNull
    public final WatchFaceResourceAdapter adapter;
    @NonNull
    public final CardActionBinding binding;

    // <editor-fold defaultstate="collapsed" desc="View Holder">

    public ResourceImageViewHolder(@NonNull WatchFaceResourceAdapter adapter, @NonNull CardActionBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.negativeButton.setOnClickListener(this);
        binding.positiveButton.setOnClickListener(this);
        // Every row shares the fragment's view model, and fragmentRef.get() must return a fragment
        // here or construction throws.
        binding.model = this.adapter.fragmentRef.get().getBinding().getViewModel();
    }

    @Override
    public final void onClick(@NonNull final View v) {
        // The position is -1 (NO_POSITION) while the row is being removed or is not yet bound;
        // clicks then do nothing, which keeps getItem from receiving an invalid index.
        if (getBindingAdapterPosition() > -1) {
            if (v.getId() == binding.negativeButton.getId()) {
                final WatchFaceElementResource selected = (WatchFaceElementResource) adapter.getItem(getBindingAdapterPosition());
                // The chosen row is stored on the fragment before any picker starts, so the result
                // that arrives under request code 4 can be applied to this section.
                adapter.fragmentRef.get().setPendingResource(selected);
                final String[] imageMimeTypes = new String[]{"image/png", "image/jpeg"};
                final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, imageMimeTypes);
                // Fall back to a picker chooser, then to a GET_CONTENT chooser
                try {
                    if (intent.resolveActivity(adapter.fragmentRef.get().getContext().getPackageManager()) != null) {
                        adapter.fragmentRef.get().startActivityForResult(intent, 4);
                    } else {
                        final Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        final Intent pickChooserIntent = Intent.createChooser(pickIntent, null);
                        if (pickChooserIntent.resolveActivity(adapter.fragmentRef.get().getContext().getPackageManager()) != null) {
                            adapter.fragmentRef.get().startActivityForResult(pickChooserIntent, 4);
                        } else {
                            // The last fallback starts without a resolve check; if no app handles
                            // it, the ActivityNotFoundException is logged below.
                            final Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            getIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            getIntent.setType("image/*");
                            getIntent.putExtra(Intent.EXTRA_MIME_TYPES, imageMimeTypes);
                            final Intent getChooserIntent = Intent.createChooser(getIntent, null);
                            adapter.fragmentRef.get().startActivityForResult(getChooserIntent, 4);
                        }
                    }
                } catch (final ActivityNotFoundException ex) {
                    AppContext.instance.logError("WatchFaceEditResourceFragment.watchFaceEditResourceImageRowButtonNew", ex);
                }

            } else if (v.getId() == binding.positiveButton.getId()) {
                final WatchFaceModel model = adapter.fragmentRef.get().viewModel.model.getValue();
                final WatchFaceElementResource selected = (WatchFaceElementResource) adapter.getItem(getBindingAdapterPosition());
                final WatchFaceResource wfResource = selected.getResourceImage();
                // Removal happens only when the row really holds an image; otherwise the model
                // stays as it is but is still resubmitted.
                if (wfResource != null && wfResource.getResource() != null) {
                    model.removeElementResources(selected.getWatchFaceElement(), selected.getSectionType());
                    if (selected.getWatchFaceElement().getResourceImage() != null) {
                        // After removal, the element's section count is set to the number of
                        // resources the model still holds for that element.
                        final int count = model.countPresentResources(selected.getWatchFaceElement());
                        selected.getWatchFaceElement().getResourceImage().setSections(count);
                    }
                }
                // The whole list is rebuilt from the model so the cleared row shows no image, and
                // then the fragment refreshes from its parent.
                adapter.submitModel(model);
                WatchFaceEditResourceFragment.refreshFromParent(adapter.fragmentRef.get());
            }
        }
    }

    public final void bindItem(@NonNull final WatchFaceElementResource wfResourceImage) {
        final ViewGroup vg = binding.container;
        // Avoid layout passes while the row is rebound
        if (vg != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // suppressLayout exists only from API 29 (Q), so older devices rebind without
            // suppression.
            vg.suppressLayout(true);
        }
        binding.setTextElement(wfResourceImage.getWatchFaceElement());
        binding.bindPresenter(wfResourceImage);
        if (wfResourceImage.getWatchFaceElement().getWatchFaceElementType().isResourceImage() &&
                wfResourceImage.getResourceImage() != null) {
            // The icon is loaded by a MultiTaskRunnable with task code 28, posted to the main
            // handler, so it runs after this bind returns.
            AppContext.instance.mainHandler.post(new MultiTaskRunnable(28, this, wfResourceImage));
        } else {
            // Rows without an image are cleared so a recycled row never keeps the previous row's
            // icon.
            binding.iconView.setImageDrawable(null);
        }
        // Pending binding changes are applied immediately, before layout is allowed again.
        binding.executePendingBindings();
        if (vg != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vg.suppressLayout(false);
        }
    }

    // </editor-fold>

}
