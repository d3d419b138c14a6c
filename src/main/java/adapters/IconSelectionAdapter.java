package adapters;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.LayoutInflaters;

import hu.selronia.haylou.hello.R;

import telvorio.IconItemViewHolder;

/**
 * Rows of icon resources (values, an int[]) for the icon editor; the row at selectedIndex is
 * selected and runs the animator.
 */
public final class IconSelectionAdapter extends RecyclerView.Adapter<IconItemViewHolder> {
    public final int mode;
    public Object fragmentRef;
    public Object animator;
    public Object values;
    public int selectedIndex;

    public IconSelectionAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : ((int[]) values).length;
    }

    @NonNull
    @Override
    public IconItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflaters.inflate(parent, R.layout.bottom_editor_action_icon_row, parent, false);
        return new IconItemViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IconItemViewHolder holder, int position) {
        holder.icon.setImageResource(((int[]) values)[position]);
        boolean selected = position == selectedIndex;
        holder.icon.setSelected(selected);
        AnimatorSet set = (AnimatorSet) animator;
        if (selected && set != null) {
            if (set.isStarted()) set.end();
            set.setTarget(holder.icon);
            set.start();
        }
    }
}
