/* Stand-in for Glide's MediaStore thumbnail query (named so in the tree): which thumbnails are asked for, kind 0 an
   image's, any other a video's; called members only. */
package thumbnail;

import android.content.ContentResolver;

public final class ThumbnailQuery {
    public final ContentResolver resolver;
    public final int kind;

    public ThumbnailQuery(ContentResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }
}
