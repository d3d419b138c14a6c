/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package com.yandex.mobile.ads.common;

/** Why an ad request failed: its code and description. */
public class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
