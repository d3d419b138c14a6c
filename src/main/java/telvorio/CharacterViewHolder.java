/*
 * Holds one character row; a tap on its container moves the adapter's shared selected index to
 * this row, redraws the old and new rows, then asks the dialog behind the adapter's weak reference
 * to confirm.
 */
package telvorio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class CharacterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OptionAdapter adapter;
    public TextView label;
    public LinearLayoutCompat container;

    public CharacterViewHolder(@NonNull final OptionAdapter adapter, @NonNull final View itemView) {
        super(itemView);
        this.adapter = adapter;
        label = itemView.findViewById(android.R.id.title);
        container = itemView.findViewById(android.R.id.text1);
        container.setOnClickListener(this);
    }

    @Override
    public final void onClick(final @NonNull View view) {
        // Redraw the old row first, while selectedIndex still points at it.
        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.selectedIndex = getBindingAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedIndex);
        ((TelvoRioDialog) adapter.dialogRef.get()).confirmSelection();
    }
}
