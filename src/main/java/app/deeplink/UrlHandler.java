package app.deeplink;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.util.com5_2;

/**
 * Contract for deeplink handlers: canHandle picks URIs, and handle processes one and reports its
 * result through the callback.
 */
public interface UrlHandler {
    boolean canHandle(Uri uri);
    void handle(Context context, Uri uri, com5_2 valueCallback);
}
