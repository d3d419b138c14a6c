/*
 * Holds one chooser row's views and turns a click on the row into a selection change on the shared
 * adapter. The adapter's selectedEntry is the only selection state kept; the holder asks the
 * adapter to rebind the old and new rows so that onBindViewHolder redraws their highlight.
 */
package app.chooser;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;

public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppListAdapter adapter;
    public AppCompatImageView icon;
    public MaterialTextView labelView;
    public final ConstraintLayout rootLayout;
    public MaterialTextView packageNameView;

    public AppViewHolder(AppListAdapter appListAdapter, View view) {
        super(view);
        this.adapter = appListAdapter;
        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.root_layout);
        this.icon = (AppCompatImageView) view.findViewById(R.id.icon);
        this.labelView = (MaterialTextView) view.findViewById(R.id.label);
        this.packageNameView = (MaterialTextView) view.findViewById(R.id.packageName);
        MaterialCardView materialCardView = (MaterialCardView) view.findViewById(R.id.card_context);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // -1 means the holder has no adapter position, for example while its item is being
        // removed, so the click is ignored.
        if (getBindingAdapterPosition() > -1) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            AppListAdapter appListAdapter = this.adapter;
            AppEntry appEntry = (AppEntry) appListAdapter.getCurrentList().get(bindingAdapterPosition);
            // Disabled entries ignore clicks and leave the current selection unchanged.
            if (appEntry.enabled) {
                if (appListAdapter.selectedEntry != null) {
                    // The old selection's row is refreshed first so it redraws unselected; indexOf
                    // gives -1 when that entry is no longer in the current list, and then nothing
                    // is refreshed.
                    int indexOf = appListAdapter.getCurrentList().indexOf(appListAdapter.selectedEntry);
                    if (indexOf > -1) {
                        appListAdapter.notifyItemChanged(indexOf);
                    }
                }
                appListAdapter.selectedEntry = appEntry;
                appListAdapter.notifyItemChanged(getBindingAdapterPosition());
            }
        }
    }
}
