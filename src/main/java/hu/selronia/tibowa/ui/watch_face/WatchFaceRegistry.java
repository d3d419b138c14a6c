/*
 * Holds one static WatchFaceBitmapCache, created when the class initializes, for shared use.
 */
package hu.selronia.tibowa.ui.watch_face;

public abstract class WatchFaceRegistry {
    public static final WatchFaceBitmapCache bitmapCache = new WatchFaceBitmapCache();
}
