/* Stand-in for Glide's MediaStore thumbnail fetcher as the tree builds it: hands the query to the real
   com.bumptech.glide.load.data.mediastore.ThumbFetcher (image or video thumbnails); called members only. */
package media.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import thumbnail.ThumbnailQuery;

public final class ThumbnailFetcher {
    private ThumbnailFetcher() {
    }

    public static DataFetcher build(Context context, Uri uri, ThumbnailQuery query) {
        return query.kind == 0 ? ThumbFetcher.buildImageFetcher(context, uri) : ThumbFetcher.buildVideoFetcher(context, uri);
    }
}
