package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted for an ad row of a daily list (heart rate, sleep): the older screens hold no ad view of
 * their own and no ad is loaded into the row, so the row's container is collapsed until the row
 * is bound again.
 */
public final class PlaceholderRunnable implements Runnable {
    private final RecyclerView.Adapter<?> adapter;
    private final RecyclerView.ViewHolder holder;

    public PlaceholderRunnable(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.getBindingAdapter() == adapter) {
            holder.itemView.setVisibility(View.GONE);
        }
    }
}
