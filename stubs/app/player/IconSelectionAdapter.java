/* Stand-in for the ad SDK's copy of Media3's list of the playback speeds (PlayerControlView.PlaybackSpeedAdapter), renamed in the tree; called members only. */
package app.player;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The playback speeds to choose from. */
public final class IconSelectionAdapter extends RecyclerView.Adapter<SettingsItemHolder> {
    public final PlayerControls controls;
    public final List<String> names = new ArrayList<>();

    public IconSelectionAdapter(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public SettingsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingsItemHolder(controls, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SettingsItemHolder holder, int position) {
        ((TextView) holder.itemView).setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
