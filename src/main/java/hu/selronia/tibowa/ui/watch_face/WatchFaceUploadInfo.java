/*
 * Pairs a card view holder with a string key in two final fields; it has no behavior.
 */
package hu.selronia.tibowa.ui.watch_face;

public final class WatchFaceUploadInfo {
    public final WatchFaceCardViewHolder owner;
    public final String key;

    public WatchFaceUploadInfo(WatchFaceCardViewHolder owner, String key) {
        this.owner = owner;
        this.key = key;
    }
}
