/* Stand-in for the ad SDK's copy of Media3's player controls (PlayerControlView), renamed in the tree; called members only. */
package app.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.PlayerHandle;

/**
 * The controls shown over a player: a settings button opens a window listing the settings (settingsAdapter:
 * speed, then tracks), and each entry opens its own list (iconSelectionAdapter, trackAdapter) in the same window.
 */
public final class PlayerControls extends FrameLayout {
    public PlayerHandle player;
    public boolean fullscreen;
    public final View settingsButton;
    public final RecyclerView settingsView;
    public final PopupWindow settingsWindow;
    public final SettingsListAdapter settingsAdapter;
    public final IconSelectionAdapter iconSelectionAdapter;
    public final TrackListAdapter trackAdapter;

    public PlayerControls(Context context) {
        super(context);
        settingsButton = new View(context);
        addView(settingsButton);
        settingsAdapter = new SettingsListAdapter(this, new String[2]);
        iconSelectionAdapter = new IconSelectionAdapter(this);
        trackAdapter = new TrackListAdapter(this);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsView.setAdapter(settingsAdapter);
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void updateFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /** Shows adapter's list in the settings window, below anchor. */
    public void showSettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        settingsWindow.showAsDropDown(anchor);
    }
}
