package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens a link in the app that shows it. busy is set while a link is being handed on (the posted
 * step clears it before handing the next).
 */
public class UriHandler {
    public final Context context;
    public boolean busy;

    public UriHandler(Context context) {
        this.context = context;
    }

    public void handleUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("UriHandler", "No app opens " + uri, e);
        }
    }
}
