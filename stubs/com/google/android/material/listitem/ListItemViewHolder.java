// Stand-in for material's com.google.android.material.listitem.ListItemViewHolder: the list-item
// package is newer than every material version Maven Central serves (1.13.0 has none). The rows use
// it as their RecyclerView.ViewHolder base and tell it where the row stands in its list.
package com.google.android.material.listitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemViewHolder extends RecyclerView.ViewHolder {

    public ListItemViewHolder(View itemView) {
        super(itemView);
    }

    /** Where the row stands in its list: the real one shapes the first and last cards' corners from
     *  it; here the row's card stays as inflated. */
    public void bind(int position, int itemCount) {
        this.positionInList = position;
        this.listSize = itemCount;
    }

    private int positionInList = -1;
    private int listSize;
}
