package app.bloodpressure;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method hands over: where it is, what it is, and the grant to read it.
 */
public interface ContentInfoSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    /** The platform object to pass on to the editor, or null where the platform has none. */
    Object getContentInfo();

    void requestPermission();
}
