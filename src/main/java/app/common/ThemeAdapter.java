/*
 * Adapter for the theme picker rows. Each row draws the same theme image, resolved against a fresh
 * Theme built from that row's style, so the image takes that theme's colours. selectedPosition
 * marks the highlighted row; the dialog sets it and the view holder's clicks change it.
 */
package app.common;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.color.DynamicColors;

import app.dispatch2.LayoutInflaters;

import hu.selronia.tibowa.uimanager.ColorTheme;
import hu.selronia.tibowa.uimanager.ThemeSelection;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ThemeDialogFragment host;
    /**
     * Starts at NO_POSITION (-1), so no row is highlighted until one is chosen.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public final ThemeSelection[] themes;

    public ThemeAdapter(ThemeDialogFragment host, ThemeSelection[] items) {
        this.host = host;
        this.themes = items;
    }

    @Override
    public final int getItemCount() {
        return themes != null ? themes.length : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder holder1 = (ThemeViewHolder) holder;
        holder1.icon.setSelected(position == selectedPosition);

        ThemeSelection item = themes[position];

        // A new Theme for every bind keeps the styles of earlier recycled rows from building up.
        Resources.Theme theme = host.getResources().newTheme();

        if (item.theme != ColorTheme.DYNAMIC_COLOR) {
            // A caption appears only for BEIGE_TEAL at a position after the first; other static
            // themes hide it.
            if (position <= 0 || item.theme != ColorTheme.BEIGE_TEAL) {
                holder1.title.setVisibility(View.GONE);
            } else {
                holder1.title.setText(hu.selronia.haylou.hello.R.string.world_hapiness);
                holder1.title.setVisibility(View.VISIBLE);
            }
            // item.index is applied as a style resource id.
            theme.applyStyle(item.index, true);
        } else {
            // The dynamic-colour overlay and caption are applied only when the platform supports
            // dynamic colours.
            if (DynamicColors.isDynamicColorAvailable()) {
                holder1.title.setText(hu.selronia.haylou.hello.R.string.dynamic_wallpaper);
                holder1.title.setVisibility(View.VISIBLE);
                theme.applyStyle(R.style.ThemeOverlay_Material3_DynamicColors_DayNight, true);
            }

        }
        Drawable img = theme.getDrawable(hu.selronia.haylou.hello.R.drawable.img_theme);
        holder1.icon.setImageDrawable(img);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent, hu.selronia.haylou.hello.R.layout.row_theme_dialog, parent, false);
        return new ThemeViewHolder(this, view);
    }
}
