/* Stand-in for a bundled Media3 internal (the audio renderer, named so in the tree); called members only. */
package app.audio;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.c_2;
import androidx.media3.exoplayer.com4_2;

import codec.BrowserContext;

public final class SuccessHandler extends com4_2 {
    public final Context context;
    public final BrowserContext selector;
    public final Handler handler;
    public final c_2 listener;
    public final AudioOutput output;

    public SuccessHandler(Context context, BrowserContext selector, Handler handler, c_2 listener, AudioOutput output) {
        this.context = context;
        this.selector = selector;
        this.handler = handler;
        this.listener = listener;
        this.output = output;
    }
}
