package hu.selronia.tibowa.ui.watch_face;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import io.ktor.client.plugins.api.com3_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lists the font files the edited face carries (its resources under the font folder), each row
 * with a delete button handled by FontViewHolder.
 */
public final class FontAdapter extends ListAdapter<String, FontViewHolder> {
    public WeakReference<WatchFaceEditResourceFragment> fragmentRef;

    public FontAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public String getItem(int position) {
        return super.getItem(position);
    }

    /** Shows the model's font resources, in the model's key order; a null model shows none. */
    public void submitModel(WatchFaceModel model) {
        ArrayList<String> fonts = new ArrayList<>();
        if (model != null) {
            for (String key : model.getResourcesView().keySet()) {
                if (key.startsWith(WatchFaceManager.fontDirName)) {
                    fonts.add(key);
                }
            }
        }
        submitList(fonts);
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_watch_face_edit_font, parent, false);
        // The holder reads the row as b, its delete button as c; d is the font's name.
        return new FontViewHolder(this, new com3_2(row, row.findViewById(R.id.font_delete), row.findViewById(R.id.font_name), 30));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        ((TextView) holder.binding.d).setText(getItem(position));
    }
}
