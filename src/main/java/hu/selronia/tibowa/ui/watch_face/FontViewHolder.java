/*
 * Row holder for the font resource list: clicking the row's MaterialButton deletes that font from
 * the watch-face model being edited. Text elements that used the deleted family switch to the
 * sans-serif regular family. The model is then resubmitted to FontAdapter, and the resource
 * fragment is refreshed from its parent.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hu.selronia.tibowa.model.WatchFaceModel;

import io.ktor.client.plugins.api.com3_2;

import watchface.FontFamily;
import watchface.TextElement;

public final class FontViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final FontAdapter adapter;

    public final com3_2 binding;

    public FontViewHolder(FontAdapter adapter, com3_2 binding) {
        super((ConstraintLayout) binding.b);
        this.adapter = adapter;
        this.binding = binding;

        ((MaterialButton) binding.c).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getBindingAdapterPosition() returns -1 (RecyclerView.NO_POSITION) while the holder is
        // not bound, so clicks on a stale row are ignored.
        if (getBindingAdapterPosition() > -1) {
            if (v.getId() == ((MaterialButton) binding.c).getId()) {

                WatchFaceModel newModel = adapter.fragmentRef.get().viewModel.model.getValue();
                String p = adapter.getItem(getBindingAdapterPosition());
                newModel.removeResource(p);
                // The reset runs after removeResource, so no font text element keeps naming a
                // family the model no longer holds.
                for (TextElement element :
                        newModel.getElements().values()) {
                    if (element.getWatchFaceElementType().isFont() &&
                            (element.getFont() != null) &&
                             element.getFont().getFamily().equals(p)) {
                        element.getFont().setFamily(
                                FontFamily.SANS_SERIF_REGULAR.getFamilyName()
                        );
                    }
                }

                adapter.submitModel(newModel);
                WatchFaceEditResourceFragment.refreshFromParent(
                        adapter.fragmentRef.get()
                );
            }
        }
    }
}
