/* Stand-in for the ad SDK's copy of Media3's settings entry (PlayerControlView.SettingViewHolder), renamed in the tree; called members only. */
package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One settings entry of the controls. */
public final class SettingsItemHolder extends RecyclerView.ViewHolder {
    public final PlayerControls controls;

    public SettingsItemHolder(PlayerControls controls, View itemView) {
        super(itemView);
        this.controls = controls;
    }
}
