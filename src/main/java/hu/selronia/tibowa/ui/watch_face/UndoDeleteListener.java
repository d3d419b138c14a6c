/*
 * Undo action for a deleted watch face, attached to a snackbar. A click dismisses the snackbar,
 * renames between the two stored files, re-adds the name to the stored favorites when the face was
 * a favorite, and tells the fragment to update. Mode 0 expects a WatchFaceCustomFragment and ends
 * with syncFavorites. Every other mode expects a WatchFaceEditorFragment and ends with
 * persistWatchFaces.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import app.device.StringDecoder;
import hu.selronia.tibowa.ui.AdFragment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class UndoDeleteListener implements View.OnClickListener {

    public final Snackbar snackbar;
    public final File renamedFile;
    public final boolean favorite;
    public final File originalFile;
    public final int mode;
    /**
     * This is set on the first click so the undo runs at most once per listener, even if the
     * button is pressed again before the snackbar closes.
     */
    public boolean done;
    public final AdFragment fragment;


    public UndoDeleteListener(@NonNull AdFragment fragment, @NonNull Snackbar snackbar, @NonNull File original, @NonNull File renamed, boolean favorite, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.snackbar = snackbar;
        this.originalFile = original;
        this.renamedFile = renamed;
        this.favorite = favorite;
        this.done = false;
    }

    @Override
    public final void onClick(@NonNull final View v) {
        switch (mode) {
            default: {
                final WatchFaceEditorFragment f = (WatchFaceEditorFragment) fragment;
                if (!done) {
                    done = true;
                    snackbar.dismiss();
                    StringDecoder.rename(originalFile, renamedFile);
                    originalFile.delete();
                    if (favorite) {
                        // Favorites are stored under pref_key_watch_face_favorites; when no set is
                        // stored yet, nothing is added.
                        final Set<String> listFavorites = f.getSharedPrefs().getStringSet("pref_key_watch_face_favorites", null);
                        if (listFavorites != null) {
                            // The set returned by SharedPreferences must not be changed in place,
                            // so a copy is edited and written back with apply(), which saves
                            // asynchronously.
                            final Set<String> updatedFavorites = new HashSet<>(listFavorites);
                            // The name of renamedFile, not of originalFile, is what goes back into
                            // favorites.
                            updatedFavorites.add(renamedFile.getName());
                            f.getSharedPrefs().edit().putStringSet("pref_key_watch_face_favorites", updatedFavorites).apply();
                        }
                    }
                    f.persistWatchFaces();
                }
                break;
            }
            case 0: {
                final WatchFaceCustomFragment f = (WatchFaceCustomFragment) fragment;
                if(!done) {
                    done = true;
                    snackbar.dismiss();
                    StringDecoder.rename(originalFile, renamedFile);
                    originalFile.delete();
                    if(favorite) {
                        final Set<String> listFavorites = f.getSharedPrefs().getStringSet("pref_key_watch_face_favorites", null);
                        if (listFavorites != null) {
                            final Set<String> updatedFavorites = new HashSet<>(listFavorites);
                            updatedFavorites.add(renamedFile.getName());
                            f.getSharedPrefs().edit().putStringSet("pref_key_watch_face_favorites", updatedFavorites).apply();
                        }
                    }
                    f.syncFavorites();
                }
            }
        }
    }

}
