package androidx.compose.animation.core;

/**
 * The watch-face push's file list and its progress, under the machine-made name the push code
 * holds it by: finally_ the files (an ArrayList), default_ the largest slice the app sends,
 * throws_ the bytes of the files already completed and extends_ the bytes of all of them.
 */
public final class d_2 {
    public Object finally_;
    public int default_;
    public long throws_;
    public long extends_;
}
