package app.ads2;

import android.content.ContentResolver;
import android.content.Context;

/** Built by VideoRepository's resolverProvider lazy from the app context and its content resolver; it keeps both (nothing else of it is called). */
public final class ServerTimestampResolver {
    public final Context context;
    public final ContentResolver resolver;

    public ServerTimestampResolver(Context context, ContentResolver resolver) {
        this.context = context;
        this.resolver = resolver;
    }
}
