/*
 * Wraps an ad container session as a SharedInstance and adds no methods of its own.
 */
package app.ads2;

public final class ViewBinder implements SharedInstance {
    public final AdContainerImpl session;

    public ViewBinder(AdContainerImpl session) {
        this.session = session;
    }
}
