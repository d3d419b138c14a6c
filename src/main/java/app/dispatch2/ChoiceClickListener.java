/*
 * A dialog click listener that holds a selector and two untyped objects, and forwards each click
 * to one of three static handlers along with the dialog and the clicked index. Selectors 0 and 1
 * treat the pair as a geolocation permission callback and a string, and any other value treats it
 * as a track selection dialog builder and its view.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.inmobi.media.Nh;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    /**
     * Both objects are cast only inside onClick, so a wrong type shows up as a ClassCastException
     * when the user clicks, not when the listener is built.
     */
    public final Object first;

    public final Object second;

    public ChoiceClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i2) {
            case 0:
                Nh.a((GeolocationPermissions.Callback) obj, (String) obj2, dialogInterface, i);
                return;
            case 1:
                Nh.b((GeolocationPermissions.Callback) obj, (String) obj2, dialogInterface, i);
                return;
            default:
                TrackSelectionDialogBuilder.default_((TrackSelectionDialogBuilder) obj, (TrackSelectionView) obj2, dialogInterface, i);
                return;
        }
    }
}
