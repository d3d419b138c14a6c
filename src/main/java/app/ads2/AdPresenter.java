package app.ads2;

import android.view.ViewGroup;

import com.chartboost.sdk.internal.Model.CBError;
import com.chartboost.sdk.view.CBImpressionActivity;

/** An impression's presentation part: its view, its activity and its show state. */
public interface AdPresenter {

    void attachView(ViewGroup view);

    void setActive(boolean active);

    void closeView();

    void dismiss();

    void destroy();

    void onError(CBError.com2_2 error);

    boolean isReady();

    boolean isShowing();

    ViewGroup getContainer();

    boolean isVisible();

    void show();

    void hide();

    void onResume();

    void onStart();

    boolean canShow();

    void bindActivity(ViewState loadState, CBImpressionActivity activity);

    void stop();

    void release();
}
