/*
 * Static helpers for XML pull parsing, argument and state checks, OpenGL error checks, logging and
 * URI resolution. parse resolves a reference string against a base: getUriIndices splits each
 * string into scheme, path, query and fragment offsets, the case is picked from those offsets, and
 * fields then removes dot segments from the joined path in place. The logging methods share one
 * lock, and getBackgroundExecutor lazily builds one shared single-thread executor.
 */
package mediautil;

import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.text.TextUtils;
import android.util.Log;

import app.callbacks2.MultiHandler;
import app.util3.ExceptionThrower;

import io.bidmachine.media3.common.util.GlUtil;
import io.bidmachine.media3.exoplayer.prn_2;

import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import text.StringHelper;

import threads.NamedThreadFactory;

public abstract class Util2 {

    /**
     * Set under the class lock by the first getBackgroundExecutor call and reused afterwards.
     */
    public static ExecutorService executor;
    /**
     * Held by every logging method below and by appendThrowableString while it walks a cause
     * chain.
     */
    public static final Object lock = new Object();

    public static boolean equals(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG; the name is compared only when the parser is on
        // a start tag.
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str);
    }

    public static boolean isEndTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
    }

    // Removes "." and ".." segments from the path between offset n and limit n2
    public static String fields(StringBuilder sb, int n, int n2) {

        // n is the path start and n2 the path end in sb; an empty or inverted range returns sb as
        // it is.
        if (n >= n2) {
            return sb.toString();
        }

        // Skip a leading slash
        if (sb.charAt(n) == '/') {
            n++;
        }

        int index = n;
        int segmentStart = index;
        // index scans for the next '/' or the end n2, and segmentStart marks where the current
        // segment began, so a segment is '.' when it spans one char and '..' when it spans two.
        while (index <= n2) {
            int nextSegmentStart;
            if (index == n2) {
                nextSegmentStart = index;
            } else {
                if (sb.charAt(index) != '/') {
                    index++;
                    continue;
                }
                nextSegmentStart = index + 1;
            }

            // A "." segment is removed
            if (index == segmentStart + 1 && sb.charAt(segmentStart) == '.') {
                sb.delete(segmentStart, nextSegmentStart);
                // The deletion shifts the rest left, so n2 shrinks by the removed length to keep
                // marking the path end; segmentStart stays because the next segment now begins
                // there.
                n2 -= nextSegmentStart - segmentStart;

            } else {
                // A ".." segment is removed together with the segment before it
                if (index == segmentStart + 2 && sb.charAt(segmentStart) == '.' && sb.charAt(segmentStart + 1) == '.') {
                    // Example: sb "/a/b/../c" with n 0 and n2 9; ".." is found at 5, segmentStart
                    // moves back to 3, lastIndexOf finds the slash at 2, so index is 3 and "b/../"
                    // is deleted, leaving "/a/c" with n2 4.
                    segmentStart -= 2;
                    index = sb.lastIndexOf("/", segmentStart) + 1;

                    // removeFrom never drops below n, so a leading ".." cannot delete text before
                    // the path, such as a scheme or authority.
                    int removeFrom = index > n ? index : n;
                    sb.delete(removeFrom, nextSegmentStart);

                    n2 -= nextSegmentStart - removeFrom;

                } else {
                    index++;
                }
                segmentStart = index;
            }

            index = segmentStart;
        }
        return sb.toString();
    }

    public static String getAttributeValue(XmlPullParser xmlPullParser, String str) {
        // Linear scan by exact attribute name; the first match wins and null means absent.
        int n = xmlPullParser.getAttributeCount();

        for (int i = 0; i < n; i++) {
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }

        return null;
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            ExceptionThrower.throwIllegalArgument();
        }
    }

    public static void checkArgumentWithMessage(boolean z, String str) {
        if (!z) {
            MultiHandler.failIllegalArgument(str);
        }
    }

    public static void checkClass(prn_2 obj) {
        // getClass() throws NullPointerException on a null obj and has no other effect here.
        obj.getClass();
    }

    public static void checkClose(Object obj, String str) {
        if (obj == null) {
            MultiHandler.failIllegalState(str);
        }
    }

    public static void checkGlCondition(boolean z, String str) {
        // The throwable goes through sneakyRethrow so GlUtil.GlException leaves this method
        // without a throws clause.
        try {
            if (!z) {
                throw new GlUtil.GlException(str);
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public static void checkIllegalState(boolean z) {
        if (!z) {
            ExceptionThrower.throwIllegalState();
        }
    }

    public static FloatBuffer createFloatBuffer(float[] fArr) {
        // Four bytes per float in a direct buffer with native byte order; flip sets position 0 and
        // the limit to the float count, so 3 floats give a 12-byte buffer ready to read.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(fArr.length * 4);
        return (FloatBuffer) ((Buffer) allocateDirect.order(ByteOrder.nativeOrder()).asFloatBuffer().put(fArr)).flip();
    }

    public static void checkGlError() {
        try {
            StringBuilder sb = new StringBuilder();
            boolean z = false;
            // glGetError returns one queued error per call, so the loop drains them until
            // GL_NO_ERROR and joins the descriptions with newlines, throwing only if at least one
            // was read.
            while (true) {
                int glGetError = GLES20.glGetError();
                if (glGetError == GLES20.GL_NO_ERROR) {
                    break;
                }
                if (z) {
                    sb.append('\n');
                }
                String gluErrorString = GLU.gluErrorString(glGetError);
                if (gluErrorString == null) {
                    // When GLU has no name for the code, the code goes to StringHelper.appendHex
                    // after the prefix "error code: 0x".
                    gluErrorString = StringHelper.appendHex(glGetError, new StringBuilder("error code: 0x"));
                }
                sb.append("glError: ");
                sb.append(gluErrorString);
                z = true;
            }
            if (z) {
                throw new GlUtil.GlException(sb.toString());
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Returns the indices of the scheme colon, path start, query start and fragment start; index 0 is -1 for an empty string
    public static int[] getUriIndices(String str) {
        int[] indices = new int[4];
        if (TextUtils.isEmpty(str)) {
            indices[0] = -1;
            return indices;
        }

        int length = str.length();
        // Everything from '#' on is the fragment, so length becomes the fragment start; a '?' past
        // that limit belongs to the fragment and is ignored.
        int fragmentIndex = str.indexOf('#');
        if (fragmentIndex != -1) {
            length = fragmentIndex;
        }
        int queryIndex = str.indexOf('?');
        if (queryIndex == -1 || queryIndex > length) {
            queryIndex = length;
        }
        int slashIndex = str.indexOf('/');
        // A ':' counts as the scheme colon only when it comes before the first '/' and the query.
        int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;
        int schemeColonIndex = str.indexOf(':');
        if (schemeColonIndex > schemeLimit) {
            schemeColonIndex = -1;
        }
        int i2 = schemeColonIndex + 2;
        int pathIndex;
        // A "//" right after the colon, or at the start when there is no scheme since the colon
        // index is -1, opens an authority; the path then starts at the next '/' or, lacking one,
        // at the query.
        if (i2 < queryIndex && str.charAt(schemeColonIndex + 1) == '/' && str.charAt(i2) == '/') {
            pathIndex = str.indexOf('/', schemeColonIndex + 3);
            if (pathIndex == -1 || pathIndex > queryIndex) {
                pathIndex = queryIndex;
            }
        } else {
            pathIndex = schemeColonIndex + 1;
        }
        indices[0] = schemeColonIndex;
        indices[1] = pathIndex;
        indices[2] = queryIndex;
        indices[3] = length;
        return indices;
    }

    public static void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            ExceptionThrower.throwIndexOutOfBounds();
        }
    }

    public static Executor getBackgroundExecutor() {
        synchronized (Util2.class) {
            // Checked and set under the class lock, so concurrent first calls create just one
            // executor.
            if (executor == null) {
                int i = BinarySearch.value;
                executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:BackgroundExecutor", 5));
            }

            ExecutorService executorService = executor;

            return executorService;
        }
    }

    public static void i(String str, String str2) {
        synchronized (lock) {
            Log.i(str, appendThrowableString(str2, null));
        }
    }

    public static void e(String str, String str2, Throwable th) {
        synchronized (lock) {
            Log.e(str, appendThrowableString(str2, th));
        }
    }

    public static void w(String str, String str2, Throwable th) {
        synchronized (lock) {
            Log.w(str, appendThrowableString(str2, th));
        }
    }

    public static void e(String str, String str2) {
        synchronized (lock) {
            Log.e(str, appendThrowableString(str2, null));
        }
    }

    public static String parse(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        // A null base or reference is treated as an empty string.
        String formatString = str != null ? str : "";
        String str4 = str2 != null ? str2 : "";
        int[] f = getUriIndices(str4);

        // The reference has a scheme, so it is used as it is
        if (f[0] != -1) {
            sb.append(str4);
            // Only the reference's own path, between its path and query offsets, has dot segments
            // removed.
            fields(sb, f[1], f[2]);
            return sb.toString();
        }

        int[] f2 = getUriIndices(formatString);
        // The reference is empty or only a fragment
        if (f[3] == 0) {
            // The base is kept up to its fragment start, so an empty reference yields the base
            // without its fragment and "#x" replaces the base fragment.
            return sb.append(formatString, 0, f2[3]).append(str4).toString();
        }

        // The reference starts with a query
        if (f[2] == 0) {
            return sb.append(formatString, 0, f2[2]).append(str4).toString();
        }

        // The reference has an authority
        if (f[1] != 0) {
            int n = f2[0] + 1;
            sb.append(formatString, 0, n).append(str4);
            return fields(sb, f[1] + n, n + f[2]);
        }

        // The reference path is absolute
        if (str4.charAt(f[1]) == '/') {
            sb.append(formatString, 0, f2[1]).append(str4);
            int n = f2[1];
            return fields(sb, n, f[2] + n);
        }

        // The base has an authority but no path
        if (f2[0] + 2 < f2[1] && f2[1] == f2[2]) {
            sb.append(formatString, 0, f2[1]).append('/').append(str4);
            int n = f2[1];
            return fields(sb, n, f[2] + n + 1);
        }

        // Otherwise the reference replaces the last segment of the base path
        int n = formatString.lastIndexOf('/', f2[2] - 1);
        int i2;
        if (n == -1) {
            i2 = f2[1];
        } else {
            i2 = n + 1;
        }

        sb.append(formatString, 0, i2).append(str4);
        // Dot segments are removed from the whole merged path, starting at the base path offset.
        return fields(sb, f2[1], i2 + f[2]);
    }

    public static Uri parseUri(String str, String str2) {
        return Uri.parse(parse(str, str2));
    }

    public static void w(String str, String str2) {
        synchronized (lock) {
            Log.w(str, appendThrowableString(str2, null));
        }
    }

    public static void checkState(boolean z, String str) {
        if (!z) {
            MultiHandler.failIllegalState(str);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            ExceptionThrower.throwIllegalState();
        }
    }

    public static void logMessage(String str) {
        synchronized (lock) {
            appendThrowableString(str, null);
        }
    }

    // Appends the stack trace of th, or a short note when it was caused by a missing network
    public static String appendThrowableString(String str, Throwable th) {
        String throwableString;
        if (th != null) {
            synchronized (lock) {
                // The whole cause chain is checked, so an UnknownHostException nested at any depth
                // replaces the full trace with a short note.
                Throwable cause = th;
                while (true) {
                    if (cause == null) {
                        throwableString = Log.getStackTraceString(th).trim().replace("\t", "    ");
                        break;
                    }
                    if (cause instanceof UnknownHostException) {
                        throwableString = "UnknownHostException (no network)";
                        break;
                    }
                    cause = cause.getCause();
                }
            }
        } else {
            throwableString = null;
        }
        // Each trace line is indented two spaces under str and a newline ends the result; a null
        // th or empty trace returns str unchanged.
        return !TextUtils.isEmpty(throwableString)
                ? new StringBuilder().append(str).append("\n  ").append(throwableString.replace("\n", "\n  ")).append('\n').toString()
                : str;
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked or not, is thrown
        // without being declared; it never returns, and callers write throw sneakyRethrow(th) only
        // to satisfy flow analysis.
        throw (T) th;
    }

    public static void checkState(boolean z) {
        if (!z) {
            ExceptionThrower.throwIllegalState();
        }
    }

    public static void log(String tag, String message, Throwable error) {
        synchronized (lock) {
            Log.e(tag, appendThrowableString(message, error));
        }
    }
}
