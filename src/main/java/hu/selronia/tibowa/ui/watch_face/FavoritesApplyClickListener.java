/*
 * Puts back a batch of watch face files when the snackbar's action is tapped. Each file in the
 * holding folder is copied into the watch face directory and then deleted, and the saved favorites
 * set is written back to shared preferences. The owner fragment is then refreshed and its earlier
 * selection restored. Index 0 treats the owner as a WatchFaceCustomFragment refreshed by
 * syncFavorites, and any other index treats it as a WatchFaceEditorFragment refreshed by
 * persistWatchFaces.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import app.device.StringDecoder;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import java.io.File;
import java.util.Collection;
import java.util.Set;

/**
 * Snackbar action that moves the files of a folder back into the watch face directory
 * and restores the favorites and the selection.
 */
public final class FavoritesApplyClickListener implements View.OnClickListener {
    public final int index;
    public final AdFragment owner;
    public final Snackbar snackbar;
    public final File folder;
    public final Set favorites;
    public final Collection selection;
    /**
     * Set on the first click, so a repeated tap on the action neither moves files nor restores the
     * selection again.
     */
    public boolean applied;

    /**
     * Constructs the listener.
     * @param owner The owner fragment.
     * @param snackbar The snackbar.
     * @param folder The folder.
     * @param favorites The favorite items, stored only if not null.
     * @param selection The selection to restore.
     * @param index Selects the type of the owner fragment.
     */
    public FavoritesApplyClickListener(AdFragment owner, Snackbar snackbar, File folder, Set favorites, Collection selection, int index) {
        super();
        this.index = index;
        this.owner = owner;
        this.snackbar = snackbar;
        this.folder = folder;
        this.favorites = favorites;
        this.selection = selection;
        applied = false;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The owner must really be a WatchFaceCustomFragment for index 0, since the cast
                // is made before anything else.
                WatchFaceCustomFragment watchFaceCustomFragment = (WatchFaceCustomFragment) owner;
                if (!applied) {
                    applied = true;
                    snackbar.dismiss();
                    // listFiles returns null for a missing or unreadable folder, and then no file
                    // is copied.
                    File[] files = folder.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            try {
                                // Each file keeps its name in the watch face directory, and the
                                // source is deleted only after the copy returns; a failed copy
                                // leaves that file in the folder while the loop goes on with the
                                // rest.
                                StringDecoder.copyFile(file, new File(WatchFaceManager.getWatchFaceDir(), file.getName()));
                                file.delete();
                            } catch (Exception ex) {
                                // Do nothing
                            }
                        }
                    }
                    // A null set leaves the stored favorites preference as it is rather than
                    // clearing it.
                    if (favorites != null) {
                        watchFaceCustomFragment.getSharedPrefs().edit().putStringSet("pref_key_watch_face_favorites", favorites).apply();
                    }
                    // The fragment is refreshed only after the files and favorites are back in
                    // place, and the selection is restored as the last step.
                    watchFaceCustomFragment.syncFavorites();
                    watchFaceCustomFragment.adapter.selection.restoreSelection(selection);
                } // if !applied
                return;
            default:
                // Any index other than 0 runs the same steps with a WatchFaceEditorFragment owner;
                // only the refresh call differs.
                WatchFaceEditorFragment watchFaceEditorFragment = (WatchFaceEditorFragment) owner;
                if (!applied) {
                    applied = true;
                    snackbar.dismiss();
                    File[] files = folder.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            try {
                                StringDecoder.copyFile(file, new File(WatchFaceManager.getWatchFaceDir(), file.getName()));
                                file.delete();
                            } catch (Exception ex) {
                                // Do nothing
                            }
                        }
                    }
                    if (favorites != null) {
                        watchFaceEditorFragment.getSharedPrefs().edit().putStringSet("pref_key_watch_face_favorites", favorites).apply();
                    }
                    watchFaceEditorFragment.persistWatchFaces();
                    watchFaceEditorFragment.adapter.selection.restoreSelection(selection);
                } // if !applied
                return;
        }
    }
}
