/* Stand-in for the ad SDK's copy of Media3's settings list (PlayerControlView.SettingsAdapter), renamed in the tree; called members only. */
package app.player;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The settings entries of the controls, each shown with its current choice (subTexts). */
public final class SettingsListAdapter extends RecyclerView.Adapter<SettingsItemHolder> {
    public final PlayerControls controls;
    public final String[] subTexts;

    public SettingsListAdapter(PlayerControls controls, String[] subTexts) {
        this.controls = controls;
        this.subTexts = subTexts;
    }

    @Override
    public SettingsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingsItemHolder(controls, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SettingsItemHolder holder, int position) {
        ((TextView) holder.itemView).setText(subTexts[position]);
    }

    @Override
    public int getItemCount() {
        return subTexts.length;
    }
}
