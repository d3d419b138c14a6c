/*
 * Text row for a ValueListAdapter: a tap redraws the previously selected row, stores this row's
 * position as the adapter's selectedPosition, redraws that row, and asks the dialog behind the
 * adapter's fragmentRef to confirm.
 */
package telvorio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row that reaches its adapter through getBindingAdapter each time; that adapter must be a
 * ValueListAdapter.
 */
public final class TextItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    public TextView subtitleView;

    public TextItemViewHolder(@NonNull final View itemView) {
        super(itemView);
    }

    /**
     * The adapter is fetched again on each use, so the row must still be bound when it is tapped.
     */
    @Override
    public final void onClick(@NonNull final View view) {
        ((ValueListAdapter) getBindingAdapter()).notifyItemChanged(((ValueListAdapter) getBindingAdapter()).selectedPosition);
        ((ValueListAdapter) getBindingAdapter()).selectedPosition = getBindingAdapterPosition();
        ((ValueListAdapter) getBindingAdapter()).notifyItemChanged(((ValueListAdapter) getBindingAdapter()).selectedPosition);
        ((TelvoRioDialog) ((ValueListAdapter) getBindingAdapter()).fragmentRef.get()).confirmSelection();
    }
}
