package mediasource;

import media.TrackGroupInfo;

/** Stand-in for the bundled player's track group array. */
public final class TrackGroupSet {
    public final TrackGroupInfo[] groups;
    public final int length;

    public TrackGroupSet(TrackGroupInfo[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
