/*
 * Holds one text row for the non-zero kind of OptionAdapter; a tap moves the adapter's selected
 * index to this row, redraws both the old and new rows so their selected state updates, and asks
 * the owning dialog to confirm.
 */
package telvorio;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ListItemViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OptionAdapter adapter;
    public MaterialTextView label;

    public ListItemViewHolder2(@NonNull final OptionAdapter adapter, @NonNull final View itemView) {
        super(itemView);
        this.adapter = adapter;
        label = itemView.findViewById(android.R.id.text1);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(final @NonNull View view) {
        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.selectedIndex = getBindingAdapterPosition();
        // Redraws the newly chosen row so it binds as selected.
        adapter.notifyItemChanged(adapter.selectedIndex);
        ((TelvoRioDialog) adapter.dialogRef.get()).confirmSelection();
    }
}
