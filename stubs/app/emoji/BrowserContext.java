/* Stand-in for emoji2's background loader of the default config (a bundled internal, named so in the tree); called members only. */
package app.emoji;

import android.content.Context;

/** The context the default emoji config is looked up in. */
public final class BrowserContext {
    public final Context context;

    public BrowserContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
