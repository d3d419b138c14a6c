/*
 * Row holder for the color list, with the whole row as the click target. A click records the row's
 * position as the adapter's selectedPosition and sets a clone of that row's color as the dialog
 * view model's current color.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import holders.ViewQuartet;

import hu.selronia.tibowa.model.WatchFaceColor;

public final class WatchFaceColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final WatchFaceColorAdapter adapter;
    public final ViewQuartet binding;

    public WatchFaceColorViewHolder(WatchFaceColorAdapter adapter, ViewQuartet binding) {
        super((ConstraintLayout) binding.primary);
        this.adapter = adapter;
        this.binding = binding;
        ConstraintLayout conlay = (ConstraintLayout) binding.quaternary;
        conlay.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The position is stored before the check below, so a click on a row that is no longer
        // bound leaves selectedPosition at -1.
        adapter.selectedPosition = getBindingAdapterPosition();
        if (adapter.selectedPosition > -1 && adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            try {
                WatchFaceColor watchFaceColor = (WatchFaceColor) adapter.getItem(adapter.selectedPosition);
                // The selected stop index goes back to 0 when it is not below the new color's
                // number of positions; for example, index 3 on a color with 3 positions becomes 0.
                if (((BottomSheetWatchFaceColorDialogFragment) adapter.fragmentRef.get()).viewModel.selectedIndex.getValue().intValue() >= watchFaceColor.getPositions().length) {
                    ((BottomSheetWatchFaceColorDialogFragment) adapter.fragmentRef.get()).viewModel.selectedIndex.setValue(0);
                }
                ((BottomSheetWatchFaceColorDialogFragment) adapter.fragmentRef.get()).viewModel.color.setValue(watchFaceColor.clone());
            } catch (Exception ex) {
                // A failure here, such as a selected index with no value, is logged and the
                // current color stays as it was.
                Log.e("TiBoWa", "BottomSheetWatchFaceColorDialogFragment.onClick() ", ex);
            }
        }
    }
}
