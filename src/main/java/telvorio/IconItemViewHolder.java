/*
 * Holds one icon row; a tap writes this row's adapter position into the adapter's selected index
 * and asks the IconEditorDialog behind the adapter's weak reference to confirm, which later
 * reports the id at that index.
 */
package telvorio;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.IconSelectionAdapter;

import hu.selronia.haylou.hello.R;

import java.lang.ref.WeakReference;

public final class IconItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final IconSelectionAdapter adapter;
    public AppCompatImageView icon;

    public IconItemViewHolder(@NonNull final IconSelectionAdapter apdapter, @NonNull final View itemView) {
        super(itemView);
        this.adapter = apdapter;
        icon = itemView.findViewById(R.id.icon);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(final @NonNull View view) {
        // No row is redrawn here; only the index changes before confirmation.
        adapter.selectedIndex = getBindingAdapterPosition();
        ((IconEditorDialog) ((WeakReference) adapter.fragmentRef).get()).confirmSelection();
    }
}
