/* Stand-in for androidx core's font lookup result (FontsContractCompat.FontInfo): the status and the font file's uri. */
package app.fonts;

import android.net.Uri;

public final class Callback {
    public final int status;
    public final Uri uri;

    public Callback(int status, Uri uri) {
        this.status = status;
        this.uri = uri;
    }
}
