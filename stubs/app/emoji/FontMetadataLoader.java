/* Stand-in for emoji2's downloadable-font metadata loader: its lock, context, font provider, the callback waiting for the result, the font it fetched and the clean-up. */
package app.emoji;

import android.content.Context;

import app.fonts.Callback;

public final class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final com.appodeal.ads.utils.reflection.Com1_2 fontProvider;
    public androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback;
    public Callback font;
    public java.util.concurrent.Executor executor;

    public FontMetadataLoader(Context context, com.appodeal.ads.utils.reflection.Com1_2 fontProvider, Callback font) {
        this.context = context;
        this.fontProvider = fontProvider;
        this.font = font;
    }

    public Callback fetchFont() {
        if (font == null) {
            throw new IllegalStateException("No font to fetch");
        }
        return font;
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            font = null;
        }
    }

    /**
     * Waits for the metadata with the given callback. The stand-in fetches no font from the
     * provider, so a load without a font fails at once.
     */
    public void load(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
        synchronized (lock) {
            callback = loaderCallback;
        }
        if (font == null) {
            cleanUp();
            loaderCallback.onFailed(new IllegalStateException("No font to fetch"));
        }
    }
}
