/* Stand-in for a bundled navigation library internal filed under this name (not in the tree); called members only. */
package hu.selronia.tibowa.db;

import android.net.Uri;

/** A deep-link request: the address to open. */
public class LinkRequest {
    public final Uri uri;

    public LinkRequest(Uri uri) {
        this.uri = uri;
    }
}
