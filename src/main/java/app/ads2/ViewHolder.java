package app.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.internal.Model.CBError;
import com.chartboost.sdk.view.CBImpressionActivity;

/**
 * The presentation part of an impression (DelegatingController's presenterDelegate, made by
 * ViewHolderFactory): the ad's view inside the host container, whether it is showing, and the
 * activity it is shown in.
 */
public final class ViewHolder implements AdPresenter {
    public final AppRequest appRequest;
    public final String dependencyKey;
    public final Context context;
    public final ViewGroup parent;
    public final AdContainerImpl rendererCallback;
    public final AdContainerImpl impressionCallback;
    public final AdContainerImpl clickCallback;
    public ViewGroup view;
    public CBImpressionActivity activity;
    public ViewState state = ViewState.NONE;
    public boolean active;
    public boolean showing;

    public ViewHolder(AppRequest appRequest, String dependencyKey, Context context, ViewGroup parent,
            AdContainerImpl rendererCallback, AdContainerImpl impressionCallback, AdContainerImpl clickCallback) {
        this.appRequest = appRequest;
        this.dependencyKey = dependencyKey;
        this.context = context;
        this.parent = parent;
        this.rendererCallback = rendererCallback;
        this.impressionCallback = impressionCallback;
        this.clickCallback = clickCallback;
    }

    @Override
    public void attachView(ViewGroup view) {
        closeView();
        this.view = view;
        parent.addView(view);
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void closeView() {
        if (view != null) {
            parent.removeView(view);
            view = null;
        }
        showing = false;
    }

    @Override
    public void dismiss() {
        state = ViewState.DISMISSING;
        closeView();
        if (activity != null) {
            activity.finish();
            activity = null;
        }
    }

    @Override
    public void destroy() {
        dismiss();
        state = ViewState.NONE;
    }

    @Override
    public void onError(CBError.com2_2 error) {
        AdLog.error("Impression of " + dependencyKey + " failed: " + error.getName(), null);
        closeView();
    }

    /** The error a view could not be made for (ViewCreationErrorTask). */
    public void showError(CBError.com2_2 error) {
        onError(error);
    }

    @Override
    public boolean isReady() {
        return view != null;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public ViewGroup getContainer() {
        return parent;
    }

    @Override
    public boolean isVisible() {
        return view != null && view.isShown();
    }

    @Override
    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            showing = true;
            state = ViewState.DISPLAYED;
        }
    }

    @Override
    public void hide() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        active = true;
    }

    @Override
    public void onStart() {
        active = true;
    }

    @Override
    public boolean canShow() {
        return isReady() && !showing;
    }

    @Override
    public void bindActivity(ViewState loadState, CBImpressionActivity activity) {
        this.state = loadState;
        this.activity = activity;
    }

    @Override
    public void stop() {
        active = false;
    }

    @Override
    public void release() {
        destroy();
    }
}
