/*
 * Bare ViewHolder around one row view, with a mutable container field the constructor leaves null.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemViewHolder extends ViewHolder {
    public ViewGroup container;

    public ItemViewHolder(View view) {
        super(view);
    }
}
