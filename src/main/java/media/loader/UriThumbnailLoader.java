/*
 * Model loader for MediaStore Uris whose integer kind picks the behaviour. Kind 0 accepts any
 * MediaStore Uri and fetches its file path through MultiModeDataFetcher. Kind 1 accepts non-video
 * Uris and kind 2 video Uris, and both build thumbnail fetchers only for small, explicitly sized
 * requests. A request outside those limits gets null from buildLoadData.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;

import app.image.parse.BloodPressureRecord;
import app.imageload.Options;
import app.keys.ObjectKey;

import mediastore.MediaUris;

import thumbnail.ThumbnailQuery;

public final class UriThumbnailLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    public UriThumbnailLoader(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: case 2: {
                this.context = context.getApplicationContext();
                break;
            }
            default: {
                this.context = context;
            }
        }
    }

    @Override
    public LoadData buildLoadData(Object uri, int width, int height, Options opt) {
        switch (kind) {
            case 0: {
                Uri u2 = (Uri) uri;
                // The context and the Uri become the source and payload of a mode 0 fetcher, which
                // resolves the Uri to a File.
                return new LoadData(new ObjectKey(u2), new MultiModeDataFetcher(0, context, u2));
            }
            case 1: {
                Uri u3 = (Uri) uri;
                // Thumbnails are only served for small, explicitly sized targets.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    return new LoadData(new ObjectKey(u3), ThumbnailFetcher.build(context,
						u3,
						new ThumbnailQuery(context.getContentResolver(), 0)));
                }
                break;
            }
            default: {
                Uri uri3 = (Uri) uri;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    // Video thumbnails also need the FRAME_POSITION option to be present and equal
                    // to -1. A missing option or any other frame position falls through to null.
                    Long fI = (Long) opt.get(BloodPressureRecord.FRAME_POSITION);
                    if (fI != null && fI.longValue() == -1L) {
                        return new LoadData(new ObjectKey(uri3), ThumbnailFetcher.build(context,
							uri3,
							new ThumbnailQuery(context.getContentResolver(), 1)));
                    }
                }
                break;
            }
        }
        // null means this loader supplies no data for the request.
        return null;
    }

    @Override
    public boolean handles(Object uri) {
        switch (kind) {
            case 0: {
                return MediaUris.isMediaStoreUri((Uri) uri);
            }
            case 1: {
                Uri u1 = (Uri) uri;
                return MediaUris.isMediaStoreUri(u1) && !u1.getPathSegments().contains("video");
            }
        }
        // Any other kind accepts exactly the MediaStore Uris that kind 1 rejects.
        Uri u2 = (Uri) uri;
        return MediaUris.isMediaStoreUri(u2) && u2.getPathSegments().contains("video");
    }
}
