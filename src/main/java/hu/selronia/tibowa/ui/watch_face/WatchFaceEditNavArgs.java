/*
 * Navigation directions for one action, carrying a required assetName and an optional fileName.
 * The values are kept in a HashMap keyed by argument name and copied into a Bundle when the
 * navigation library asks for arguments. The constructor stores only assetName.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks2.MultiHandler;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class WatchFaceEditNavArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public WatchFaceEditNavArgs(@NonNull String assetName) {
        // A null asset name is rejected; if failIllegalArgument returns, throw null still ends the
        // call with a NullPointerException.
        if (assetName == null) {
            MultiHandler.failIllegalArgument("Argument \"assetName\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("assetName", assetName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssetName() {
        return (String) this.arguments.get("assetName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFileName() {
        return (String) this.arguments.get("fileName");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // After construction this key is present, unless the public arguments map has been changed
        // from outside.
        if (this.arguments.containsKey("assetName")) {
            String assetName = (String) this.arguments.get("assetName");
            result.putString("assetName", assetName);
        }

        if (this.arguments.containsKey("fileName")) {
            String fileName = (String) this.arguments.get("fileName");
            result.putString("fileName", fileName);
        } else {
            // The Bundle always holds a fileName key, set to null when none was stored, so the
            // receiving side always finds the key.
            result.putString("fileName", null);
        }

        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            WatchFaceEditNavArgs that = (WatchFaceEditNavArgs) object;
            // Equality checks whether each key is present as well as its value, so a map holding
            // fileName mapped to null is not equal to one without that key.
            if (this.arguments.containsKey("assetName") != that.arguments.containsKey("assetName")) {
                return false;
            } else if (this.getAssetName() != null ? !this.getAssetName().equals(that.getAssetName()) : that.getAssetName() != null) {
                return false;
            } else if (this.arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
                return false;
            } else {
                return this.getFileName() != null ? this.getFileName().equals(that.getFileName()) : that.getFileName() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is built from the same assetName, fileName and action id that equals and
        // getActionId use, so equal objects produce equal hashes.
        return android.support.v4.media.Com1_2.for_(((this.getAssetName() != null ? this.getAssetName().hashCode() : 0) + 31) * 31,
                this.getFileName() != null ? this.getFileName().hashCode() : 0, 31, this.getActionId());
    }

    @Override
    public int getActionId() {
        return 2131361929;
    }

    @Override
    @NonNull
    public String toString() {
        return "ActionNavigationFragmentWatchFaceEditNewToWatchFaceEditFragment(actionId="
                + this.getActionId()
                + "){assetName="
                + this.getAssetName()
                + ", fileName="
                + this.getFileName()
                + "}";
    }
}
