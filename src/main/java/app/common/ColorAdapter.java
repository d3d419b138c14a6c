/*
 * RecyclerView adapter that shows one circular swatch for each entry of the owning dialog's colors
 * array and marks the row at selectedPosition as selected.
 */
package app.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.LayoutInflaters;

import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;

public final class ColorAdapter extends RecyclerView.Adapter {

    public final ColorPickerDialog dialog;
    /**
     * Index of the highlighted swatch; the dialog sets it from the saved color, and
     * ColorViewHolder moves it on taps.
     */
    public int selectedPosition = 0;

    public ColorAdapter(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return dialog.colors != null ? dialog.colors.length : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder h = (ColorViewHolder) holder;
        h.swatch.setSelected(position == selectedPosition);
        // The drawable is mutated before tinting so one row's tint does not leak into other
        // drawables that share the same constant state.
        h.swatch.setImageDrawable(AppUtils.loadDrawable(dialog
                .getContext(), R.drawable.ic_lens_24px).mutate());
        h.swatch.getDrawable().setTint(dialog.colors[position].b);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorViewHolder(this, LayoutInflaters.inflate(parent,
                R.layout.row_theme_color_dialog, parent, false));
    }
}
