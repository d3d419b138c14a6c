/* Stand-in for a bundled ad SDK's player progress holder (named so in the tree); called members only. */
package audio;

/** Holds the progress a player reports; kind is what its maker passed. */
public class AudioPlayerHost {
    public final int kind;
    public int progress;

    public AudioPlayerHost(int kind) {
        this.kind = kind;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
