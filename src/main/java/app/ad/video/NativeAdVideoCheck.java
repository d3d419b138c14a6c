/*
 * Reports that an ad has video when inherited field i or h is non-empty; TextUtils.isEmpty also
 * treats null as empty.
 */
package app.ad.video;

import android.text.TextUtils;

import io.bidmachine.nativead.lpt6;

public final class NativeAdVideoCheck extends lpt6 {

    @Override
    public final boolean hasVideo() {
        return !TextUtils.isEmpty(i) || !TextUtils.isEmpty(h);
    }
}
