/* Stand-in for a bundled BidMachine internal (in no file of the tree): the task that
 * bidmachine.CallbackAdapter tells when its result has come (the one member it calls). */
package app.banner;

public interface BannerTask {
    void onComplete();
}
