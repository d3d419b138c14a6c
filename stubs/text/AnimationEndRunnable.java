/* Stand-in for a bundled Media3 internal (the text renderer, named so in the tree); called members only. */
package text;

import android.os.Looper;

import androidx.media3.exoplayer.c_2;
import androidx.media3.exoplayer.com4_2;

public final class AnimationEndRunnable extends com4_2 {
    public final c_2 output;
    public final Looper looper;

    public AnimationEndRunnable(c_2 output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
