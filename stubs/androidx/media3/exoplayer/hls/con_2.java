/* Stand-in for a minifier-merged helper class (string joining and the log-listener hand-off) that the
   loggers (app.banner.TagLogger, app.spinner.Logger2) call; media3 itself is not in the build. */
package androidx.media3.exoplayer.hls;

import java.util.Iterator;

public final class con_2 {

    private con_2() {
    }

    /** Joins the four parts in order. */
    public static String protected_(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** The error a logger throws when a listener is registered: names the first listener. */
    public static RuntimeException package__2(Iterator<?> iterator) {
        return new IllegalStateException("log listener not supported: " + iterator.next());
    }
}
