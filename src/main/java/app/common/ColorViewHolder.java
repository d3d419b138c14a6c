/*
 * Row holder for one color swatch; tapping it moves the adapter's selection to this row.
 */
package app.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ColorAdapter adapter;
    public AppCompatImageView swatch;

    public ColorViewHolder(ColorAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.swatch = itemView.findViewById(R.id.image_view);
        // Every swatch gets the dialog's title as its accessibility description.
        swatch.setContentDescription(adapter.dialog
                .getString(adapter.dialog.titleId));
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The old row is rebound first, then the new position is stored and that row is rebound,
        // so only these two rows redraw their selected state.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(adapter.selectedPosition
                = getBindingAdapterPosition());
    }
}
