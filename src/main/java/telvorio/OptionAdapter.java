/*
 * Backs the list in the text and icon-list editors: kind 0 builds character rows, and any other
 * kind builds text rows that may carry a leading icon. The owning dialog fills the public fields
 * before attaching the adapter. Row holders write selectedIndex on tap, and binding marks the row
 * at that index as selected.
 */
package telvorio;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.device.AppContext;

import app.dispatch2.LayoutInflaters;

import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public final class OptionAdapter extends RecyclerView.Adapter {
    /**
     * Weak link to the owning dialog; binding and row taps cast its target to TelvoRioDialog and
     * expect it to be non-null.
     */
    public WeakReference dialogRef;
    public String[] items;
    public String[] values;
    public int selectedIndex;
    /**
     * For non-zero kinds, an int[] of drawable ids parallel to items, or null for no icons; kind 0
     * accepts any Serializable.
     */
    public Serializable extra;
    // 0: character rows; otherwise text rows with optional icons
    public final int kind;

    public OptionAdapter(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // Both kinds count rows by values, so items and any icon array must be at least that long.
        switch (kind) {
            case 0: {
                return values != null ? values.length : 0;
            }
            default: {
                return values != null ? values.length : 0;
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (kind) {
            case 0: {
                final CharacterViewHolder characterHolder = (CharacterViewHolder) holder;
                if (position > -1) {
                    characterHolder.label.setText(items[position]);
                    characterHolder.container.setSelected(position == selectedIndex);
                    // The task is posted to the app handler and runs later, and only when the
                    // dialog still has a context at bind time.
                    if (characterHolder.container != null && ((TelvoRioDialog) dialogRef.get()).getContext() != null) {
                        AppContext.instance.handler.post(new androidx.browser.customtabs.lpt7_2(this, characterHolder, position, 15));
                    }
                }
                break;
            }
            default: {
                final ListItemViewHolder2 listHolder = (ListItemViewHolder2) holder;
                listHolder.label.setText(items[position]);
                listHolder.label.setSelected(position == selectedIndex);
                // Each row's start drawable is loaded from the icon id at the same position.
                if ((int[]) extra != null) {
                    listHolder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.loadDrawable(((TelvoRioDialog) dialogRef.get()).getContext(), ((int[]) extra)[position]), null, null, null);
                }
                break;
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        switch (kind) {
            case 0: {
                final View view = LayoutInflaters.inflate(parent, R.layout.bottom_editor_list_character_row, parent, false);
                return new CharacterViewHolder(OptionAdapter.this, view);
            }
            default: {
                final View view = LayoutInflaters.inflate(parent, R.layout.bottom_editor_list_row, parent, false);
                return new ListItemViewHolder2(OptionAdapter.this, view);
            }
        }
    }
}
