package media;

/** Stand-in for the bundled player's track group: the formats of one group of tracks. */
public final class TrackGroupInfo {
    public final Object[] formats;

    public TrackGroupInfo(Object... formats) {
        this.formats = formats;
    }
}
