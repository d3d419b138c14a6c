package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.s1_2;

public final class ItemViewHolder extends s1_2 {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public ViewGroup container;

    public ItemViewHolder(View view) {
        super(view);
    }
}
