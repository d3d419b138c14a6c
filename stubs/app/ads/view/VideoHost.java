/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.ads.view;

/** Holds the video view a progress tick drives. */
public class VideoHost {
    public VideoProgressView view;

    public VideoHost(VideoProgressView view) {
        this.view = view;
    }
}
