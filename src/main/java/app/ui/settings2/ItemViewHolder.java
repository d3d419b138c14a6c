/*
 * Binds one row of DiscoverAdapter and handles its clicks. The constructor looks up the row's
 * views, and one onClick serves both linkView and the whole row. A link click opens the URI stored
 * in the link view's tag with a VIEW intent. A row click passes the item's address and name to
 * MainDiscoverBottomSheetFragment.applySelection, but only for a supported watch type.
 */
package app.ui.settings2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.device.AppContext;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;

public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public ConstraintLayout container;
    public MaterialTextView titleView;
    public MaterialTextView valueView;
    public MaterialTextView unitView;
    public MaterialTextView subtitleView;
    public AppCompatCheckedTextView checkBox;
    public MaterialDivider divider;
    public View linkView;
    public MaterialTextView captionView;

    /**
     * Every looked-up id must exist in contentView; linkView is dereferenced right away to attach
     * the listener.
     */
    public ItemViewHolder(final DiscoverAdapter adapter, final View contentView) {
        super(contentView);
        this.adapter = adapter;
        this.container = contentView.findViewById(R.id.container);
        this.titleView = contentView.findViewById(R.id.titleView);
        this.valueView = contentView.findViewById(R.id.valueView);
        this.unitView = contentView.findViewById(R.id.unitView);
        this.subtitleView = contentView.findViewById(R.id.subtitleView);
        this.checkBox = contentView.findViewById(R.id.checkBox);
        this.divider = contentView.findViewById(R.id.divider);
        this.linkView = contentView.findViewById(R.id.linkView);
        this.captionView = contentView.findViewById(R.id.captionView);
        this.linkView.setOnClickListener(this);
        contentView.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        // Checked first and returns, so a link click never also selects the row.
        if (view.getId() == R.id.linkView) {
            // The tag must hold the URI as a String.
            final var uri = Uri.parse((String)view.getTag());
            final var intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(1350565888);
            try {
                // The context comes from the fragment in adapter.fragmentRef; when no app can
                // handle the intent, the error is logged instead of thrown.
                adapter.fragmentRef.get().getContext().startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                AppContext.INSTANCE.logError("MainDiscoverBottomSheetFragment Google Play", ex);
            }
            return;
        }

        // getBindingAdapterPosition returns -1 (NO_POSITION) while the row has no bound position,
        // for example during a pending adapter update, so such clicks are ignored.
        if (this.getBindingAdapterPosition() > -1) {
            final DiscoverItem model = this.adapter.items.get(this.getBindingAdapterPosition());
            if (model.watchType.isSupported()) {
                MainDiscoverBottomSheetFragment.applySelection(adapter.fragmentRef.get(), model.address, model.name);
            }
        }
    }
}
