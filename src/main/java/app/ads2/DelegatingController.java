/*
 * Forwards each interface method it implements to one of four delegates, chosen by interface,
 * after null-checking reference arguments with getClass(). It adds two guarded tracking methods
 * that read the shared ImpressionDependency for the location, view values and separate play
 * counters. It also keeps a click-in-progress flag that two methods set and clear. Apart from that
 * flag, the only state it owns is loadState, which is set to LOADING at construction.
 */
package app.ads2;

import android.view.ViewGroup;

import com.chartboost.sdk.internal.Model.CBError;
import com.chartboost.sdk.view.CBImpressionActivity;

public final class DelegatingController implements AdCallback, Listener, Tracker, AdPresenter {

    /**
     * Receives the ad lifecycle callbacks: shown, loaded, clicked, dismissed, completed, failed,
     * video progress and shouldShow.
     */
    public final AdCallback viewDelegate;

    /**
     * Receives onStart2, onComplete and onResult.
     */
    public final Listener loaderDelegate;

    /**
     * Receives track and trackEnd, including the calls made by reloadIfAllowed and
     * refreshIfAllowed.
     */
    public final Tracker reporterDelegate;

    /**
     * Receives display and lifecycle calls: attach, show, hide, stop, release, dismiss, destroy,
     * readiness and visibility checks, and activity binding.
     */
    public final AdPresenter presenterDelegate;
    /**
     * Shared impression state; the two guarded methods read the location, the view protocol values
     * and the play counters from it.
     */
    public final ImpressionDependency state;

    /**
     * Starts as LOADING; shouldShow and bindActivity use their own ViewState argument, not this
     * field.
     */
    public ViewState loadState;

    public DelegatingController(ImpressionDependency state, AdCallback viewDelegate, Listener loaderDelegate, Tracker reporterDelegate, AdPresenter presenterDelegate) {
        // Each getClass() throws NullPointerException on a null argument, so construction fails
        // before any field is assigned.
        state.getClass();
        viewDelegate.getClass();
        loaderDelegate.getClass();
        reporterDelegate.getClass();
        presenterDelegate.getClass();
        this.state = state;
        this.viewDelegate = viewDelegate;
        this.loaderDelegate = loaderDelegate;
        this.reporterDelegate = reporterDelegate;
        this.presenterDelegate = presenterDelegate;
        loadState = ViewState.LOADING;
    }

    @Override
    public final void attachView(ViewGroup view) {
        presenterDelegate.attachView(view);
    }

    @Override
    public final void setActive(boolean z) {
        presenterDelegate.setActive(z);
    }

    /**
     * onStart2 goes to the loader delegate, while onStart further down goes to the presenter
     * delegate.
     */
    @Override
    public final void onStart2() {
        loaderDelegate.onStart2();
    }

    @Override
    public final void closeView() {
        presenterDelegate.closeView();
    }

    @Override
    public final void dismiss() {
        presenterDelegate.dismiss();
    }

    @Override
    public final void destroy() {
        presenterDelegate.destroy();
    }

    @Override
    public final void onError(CBError.com2_2 error) {
        error.getClass();
        presenterDelegate.onError(error);
    }

    @Override
    public final boolean isReady() {
        return presenterDelegate.isReady();
    }

    @Override
    public final void onShown() {
        viewDelegate.onShown();
    }

    @Override
    public final void onVideoProgress(String str, Float f, Float f2) {
        str.getClass();
        viewDelegate.onVideoProgress(str, f, f2);
    }

    @Override
    public final boolean isShowing() {
        return presenterDelegate.isShowing();
    }

    @Override
    public final ViewGroup getContainer() {
        return presenterDelegate.getContainer();
    }

    @Override
    public final boolean shouldShow(String location, Boolean shouldStop, ViewState loadState) {
        // Only location and loadState are checked; shouldStop is passed on as given and may be
        // null.
        location.getClass();
        loadState.getClass();
        return this.viewDelegate.shouldShow(location, shouldStop, loadState);
    }

    @Override
    public final void track(String str, Float f, Float f2) {
        str.getClass();
        reporterDelegate.track(str, f, f2);
    }

    // Runs at most twice, counted in the state's impression counter.
    public final void reloadIfAllowed() {
        ImpressionDependency state = this.state;
        // The check passes while the counter is 0 or 1, and the increment comes after the call.
        // Starting from 0, the first call runs at count 0, the second at 1, and the third sees 2
        // and does nothing. If track throws, the counter is not raised.
        if (state.getImpressionCounter().impressionSendVideoCompleteRequestPlayCount <= 1) {
            String str = state.getLocation();
            VideoPlayer viewProtocol = state.getViewProtocol();
            // Goes through this.track, so a null location throws NullPointerException there before
            // reaching the reporter delegate.
            track(str, viewProtocol.primaryValue, viewProtocol.secondaryValue);
            state.getImpressionCounter().impressionSendVideoCompleteRequestPlayCount++;
        }
    }

    @Override
    public final void onAdLoaded(DismissibleUrl view) {
        viewDelegate.onAdLoaded(view);
    }

    @Override
    public final boolean isVisible() {
        return presenterDelegate.isVisible();
    }

    @Override
    public final void show() {
        presenterDelegate.show();
    }

    @Override
    public final void hide() {
        presenterDelegate.hide();
    }

    @Override
    public final void onResume() {
        presenterDelegate.onResume();
    }

    @Override
    public final void onStart() {
        presenterDelegate.onStart();
    }

    @Override
    public final void onAdFailed(String str, CBError.Com1_2 error) {
        error.getClass();
        viewDelegate.onAdFailed(str, error);
    }

    @Override
    public final boolean canShow() {
        return presenterDelegate.canShow();
    }

    @Override
    public final void onAdClicked(DismissibleUrl view) {
        viewDelegate.onAdClicked(view);
    }

    @Override
    public final void trackEnd() {
        reporterDelegate.trackEnd();
    }

    @Override
    public final void onAdDismissed(DismissibleUrl view) {
        viewDelegate.onAdDismissed(view);
    }

    @Override
    public final void onAdCompleted() {
        viewDelegate.onAdCompleted();
    }

    // Runs at most twice, counted in the state's impression counter.
    public final void refreshIfAllowed() {
        ImpressionDependency state = this.state;
        // Uses impressionNotifyDidCompleteAdPlayCount, which is separate from the count reloadIfAllowed uses.
        if (state.getImpressionCounter().impressionNotifyDidCompleteAdPlayCount <= 1) {
            // trackEnd goes to the reporter delegate; the counter is raised only after it returns.
            trackEnd();
            state.getImpressionCounter().impressionNotifyDidCompleteAdPlayCount++;
        }
    }

    @Override
    public final void bindActivity(ViewState loadState, CBImpressionActivity activity) {
        loadState.getClass();
        presenterDelegate.bindActivity(loadState, activity);
    }

    @Override
    public final void onComplete() {
        loaderDelegate.onComplete();
    }

    @Override
    public final void stop() {
        presenterDelegate.stop();
    }

    @Override
    public final void release() {
        presenterDelegate.release();
    }

    @Override
    public final void onResult(ViewState loadState) {
        loadState.getClass();
        loaderDelegate.onResult(loadState);
    }

    /** Whether a click on this impression is being processed: the click handler sets it when a click starts and clears it once handled. */
    public boolean clickInProgress;

    public final void onClickStarted() {
        clickInProgress = true;
    }

    public final void onClickHandled() {
        clickInProgress = false;
    }
}
