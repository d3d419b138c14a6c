/*
 * AdStore subclass that passes the context to its parent and keeps the given ContentResolver in a
 * public field.
 */
package app.ads2;

import android.content.ContentResolver;
import android.content.Context;

import ads.store.AdStore;

public final class PacketCodec extends AdStore {
    public final ContentResolver resolver;

    public PacketCodec(Context context, ContentResolver resolver) {
        super(context);
        this.resolver = resolver;
    }
}
