/*
 * Binds one row of the resource image list to two buttons, and acts on the row's
 * WatchFaceResourceItem through the owning adapter and its fragment. The negative button stores
 * the row's resource image as the fragment's pendingImport and then opens an image picker. The
 * picker's result returns to that fragment under request code 3. The positive button removes the
 * row's resource from the current WatchFaceModel and recounts sections on text elements that use
 * it as their character resource. It then pushes the model back into the adapter and refreshes the
 * fragment from its parent.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.device.AppContext;
import app.device.StringDecoder;
import app.ui.binding.CardActionsBinding;

import hu.selronia.tibowa.model.WatchFaceModel;

import java.io.File;

import watchface.ResourceType;
import watchface.TextElement;
import watchface.WatchFaceResource;
import watchface.WatchFaceResourceItem;

public final class ResourceImageRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final WatchFaceEditResourceAdapter adapter;
   public final CardActionsBinding binding;

   public ResourceImageRowViewHolder(WatchFaceEditResourceAdapter adapter, CardActionsBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
      // Both buttons share this holder as their listener, and onClick tells them apart by view id.
      binding.negativeButton.setOnClickListener(this);
      binding.positiveButton.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      // getBindingAdapterPosition() returns -1 when the holder is no longer bound to a row, for
      // example while the row is being removed. Clicks then do nothing rather than read an item at
      // a wrong position.
      if (getBindingAdapterPosition() > -1) {
         int id = view.getId();
         if (id == binding.negativeButton.getId()) {
            WatchFaceResourceItem item = adapter.getItem(getBindingAdapterPosition());
            // This is set before any picker starts, so the row's resource image is already on the
            // fragment when the result for request code 3 arrives.
            adapter.fragmentRef.get().pendingImport = item.getResourceImage();
            String[] mimeTypes = {"image/png", "image/jpeg"};
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
            // Falls back to ACTION_PICK and then ACTION_GET_CONTENT when no document picker is available
            try {
               if (intent.resolveActivity(adapter.fragmentRef.get().getContext().getPackageManager()) != null) {
                  adapter.fragmentRef.get().startActivityForResult(intent, 3);
                  return;
               }
               Intent pickIntent = Intent.createChooser(new Intent("android.intent.action.PICK",
                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI), null);
               if (pickIntent.resolveActivity(adapter.fragmentRef.get().getContext().getPackageManager()) != null) {
                  adapter.fragmentRef.get().startActivityForResult(pickIntent, 3);
                  return;
               }
               Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
               contentIntent.addCategory("android.intent.category.OPENABLE");
               contentIntent.setType("image/*");
               contentIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
               Intent chooser = Intent.createChooser(contentIntent, null);
               // This last fallback is started without first checking that it resolves. If nothing
               // handles it, the ActivityNotFoundException is caught below and only logged.
               adapter.fragmentRef.get().startActivityForResult(chooser, 3);
               return;
            } catch (ActivityNotFoundException e) {
               AppContext.instance.logError("WatchFaceEditResourceFragment.watchFaceEditResourceImageRowButtonNew", e);
               return;
            }
         }
         if (id == binding.positiveButton.getId()) {
            WatchFaceModel model = adapter.fragmentRef.get().viewModel.model.getValue();
            WatchFaceResourceItem item = adapter.getItem(getBindingAdapterPosition());
            WatchFaceResource resourceImage = item.getResourceImage();
            // A row with no image or no resource name removes nothing, but the model is still
            // resubmitted and the fragment refreshed below.
            if (resourceImage != null && resourceImage.getResource() != null) {
               String resource = item.getResourceImage().getResource();
               model.removeResource(resource);
               // Builds the path that character resources are stored under: the character
               // directory name, the encoded resource name and a trailing separator. An element
               // matches only when its character resource equals this exact string.
               String directory = ResourceType.resourceCharacter.getDirectoryName() + StringDecoder.encodeName(resource) + File.separator;
               for (TextElement element : model.getElements().values()) {
                  if (element.getResourceCharacter() != null && directory.equals(element.getResourceCharacter().getResource())) {
                     // Sections are counted from the resources still present in the model, which
                     // is why the resource is removed before this loop runs.
                     int sections = model.countPresentResources(element);
                     element.getResourceCharacter().setSections(sections);
                  }
               }
            }
            adapter.submitModel(model);
            WatchFaceEditResourceFragment.refreshFromParent(adapter.fragmentRef.get());
         }
      }
   }
}
