/*
 * Declares the callbacks an ad display reports through, covering playback, loading, failure,
 * clicks, dismissal and completion, plus one yes-or-no query.
 */
package app.ads2;

import androidx.annotation.NonNull;
import com.chartboost.sdk.internal.Model.CBError;

public interface AdCallback {

    void onShown();

    void onVideoProgress(
            @NonNull String id,
            Float current,
            Float total
    );

    /**
     * This is the only method that returns a value. The implementer answers from the url, the
     * dismissible flag and the view state.
     */
    boolean shouldShow(
            @NonNull String url,
            Boolean dismissible,
            @NonNull ViewState showOption
    );

    void onAdLoaded(
            @NonNull DismissibleUrl url
    );

    void onAdFailed(
            String url,
            @NonNull CBError.Com1_2 error
    );

    void onAdClicked(
            @NonNull DismissibleUrl url
    );

    void onAdDismissed(
            @NonNull DismissibleUrl url
    );

    void onAdCompleted();

}
