/*
 * Binds watch-face previews into a RecyclerView list whose items are Map.Entry pairs of a String
 * key and a WatchFacePreview. Each row is inflated through data binding, tied to the fragment's
 * view lifecycle and given the device capabilities as its view model; binding then places the
 * dial's model, gravity and preview image into the row's WatchFaceEditPreviewView.
 */
package hu.selronia.tibowa.ui.watch_face;

import androidx.recyclerview.widget.DiffUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.device.ByteArrayUtils;

import app.ui.binding.WatchFacePreviewBinding;

import hu.selronia.haylou.hello.R;

import hu.selronia.tibowa.uimanager.LocaleFormats;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import java.lang.ref.WeakReference;
import java.util.Map;

import watchface.TextElement;
import watchface.WatchElement;

public final class WatchFaceEditAdapter extends ListAdapter {

    /**
     * Must reference a live WatchFaceEditNewFragment when rows are created, since its view
     * lifecycle owner is read there.
     */
    public WeakReference fragmentRef;
    /**
     * Handed to each preview view at bind time, read back through the holder's binding adapter.
     */
    public LocaleFormats listener;

    public WatchFaceEditAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final long getItemId(int position) {
        // The id comes from the entry key's hash code, so a key keeps the same id across list
        // updates.
        return ((String) ((Map.Entry) getItem(position)).getKey()).hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int initFlag = WatchFacePreviewBinding.sDefaultFlags;
        DataBinderMapperImpl mapper = androidx.databinding.com5_2.throws_;
        final WatchFacePreviewBinding binding =
                (WatchFacePreviewBinding) androidx.databinding.lpt6.abstract_(
                        inflater,
                        R.layout.row_watch_face_edit_new,
                        parent,
                        false,
                        null
                );

        binding.setLifecycleOwner(((WatchFaceEditNewFragment) fragmentRef.get()).getViewLifecycleOwner());
        binding.viewModel = ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities();
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(30);
        binding.transient_();

        final WatchFaceEditNewViewHolder viewHolder = new WatchFaceEditNewViewHolder(binding.d);
        viewHolder.binding = binding;
        // The view holder itself handles clicks on the preview.
        binding.previewView.setOnClickListener(viewHolder);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        final WatchFaceEditNewViewHolder viewHolder = (WatchFaceEditNewViewHolder) holder;
        final Map.Entry item = (Map.Entry) getItem(i);
        final WatchFacePreviewBinding binding = viewHolder.binding;
        // A null entry or value leaves the row's previous preview in place; the binding call below
        // still runs.
        if (item != null && item.getValue() != null) {
            final TextElement element = ((WatchFacePreview) item.getValue()).model.getElements().get(WatchElement.dial);
            final WatchFaceEditPreviewView previewView = binding.previewView;
            // Gravity is derived from the device capabilities and the dial element.
            int gravity = WatchFaceManager.getGravity(binding.viewModel, element);
            previewView.setModel(((WatchFacePreview) item.getValue()).model, ((WatchFaceEditAdapter) viewHolder.getBindingAdapter()).listener, gravity);
            previewView.setBackground(((WatchFacePreview) item.getValue()).preview);
        }

        binding.extends_();
    }
}
