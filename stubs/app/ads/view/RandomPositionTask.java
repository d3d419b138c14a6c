/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. A task that places its layout at a random position. */
package app.ads.view;

public class RandomPositionTask {
    public Object layout;
}
