package adloading;

import ads.model.AdExtras;
import ads.model.PrivacySheetParams;
import ads.model.StringValue2;

/**
 * Events of a full-screen ad loader, each with the loader that raised it.
 */
public interface AdLoaderListener {
    void subscribe(Object adLoader, StringValue2 error);

    void onEvent(Object adLoader, StringValue2 error);

    void onClick(Object adLoader);

    void onPlay(Object adLoader, AdExtras extras);

    void onResult(Object adLoader, PrivacySheetParams params);

    void onPrepare(Object adLoader);

    void onStop(Object adLoader);

    void onCancel(Object adLoader);

    void onFinish(Object adLoader);

    void onExpire(Object adLoader);
}
