/*
 * Row holder for the icon picker list: it finds the icon view and makes the whole row clickable. A
 * click records the row's position as the adapter's selection and asks the owning IconPickerDialog
 * to confirm it.
 */
package telvorio;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;

public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final IconAdapter adapter;
    public AppCompatImageView icon;

    public IconViewHolder(IconAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        icon = itemView.findViewById(R.id.icon);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // When the row has no binding adapter position, this is RecyclerView.NO_POSITION (-1), and
        // that value is stored unchanged.
        int position = getBindingAdapterPosition();
        adapter.selectedPosition = position;
        ((IconPickerDialog) adapter.owner.get()).confirmSelection();
    }
}
