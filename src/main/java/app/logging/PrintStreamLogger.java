/*
 * Prints each message as one line to the stream it wraps. A streamType of 0 treats that stream as
 * a PrintStream, and any other value treats it as a PrintWriter, so the two constructor arguments
 * must agree or native__2 throws ClassCastException.
 */
package app.logging;

import com.bumptech.glide.com5_2;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintStreamLogger extends com5_2 {
    public final Object stream;
    public final int streamType;

    public PrintStreamLogger(Object out, int streamType) {
        this.streamType = streamType;
        this.stream = out;
    }

    @Override
    public final void native__2(String message) {
        switch (this.streamType) {
            case 0:
                ((PrintStream) stream).println((Object) message);
                return;
            default:
                ((PrintWriter) stream).println((Object) message);
                return;
        }
    }
}
