/*
 * Row view holder for the theme picker; it holds the caption and image and makes the whole row
 * clickable.
 */
package app.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;

public final class ThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public MaterialTextView title;
    public AppCompatImageView icon;

    public ThemeViewHolder(ThemeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        title = itemView.findViewById(android.R.id.title);
        icon = itemView.findViewById(R.id.image);

        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View v) {
        // Rebinding the old row first clears its highlight. After the index moves, rebinding the
        // new row highlights it; for example, moving from 2 to 4 rebinds rows 2 and 4.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = getBindingAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}
