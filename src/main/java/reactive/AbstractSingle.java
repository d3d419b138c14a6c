package reactive;

import app.ads2.ViewFinder;

/** Base class for sources of a single value that are consumed by a SingleObserver. */
public abstract class AbstractSingle implements SingleSource {
    /**
     * Implements the behavior to associate this source with the given observer.
     * 
     * @param observer the SingleObserver to work with
     */
    public abstract void subscribeActual(SingleObserver observer);

    /**
     * NullPointerException passes through. Any other Throwable is reported, then wrapped in a
     * NullPointerException that keeps it as the cause; it is not passed to AdHelper.
     */
    public final void subscribe(SingleObserver observer) {
        try {
            this.subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ViewFinder.reportError(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
