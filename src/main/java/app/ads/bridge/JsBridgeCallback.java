package app.ads.bridge;

/** The JS bridge callbacks an impression tracker reports to. */
public interface JsBridgeCallback {

    void onExtend(com.yandex.div2.e1_2 event);

    void onMissingAd(com.yandex.div2.c1_2 event);
}
