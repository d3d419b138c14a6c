/*
 * Converts creative data from the ad server into the app's own types: a loading method becomes a
 * LoadType, a control asset becomes a LayoutStyle, and an AdError becomes an AdError2. The static
 * methods share no mutable state, so they can be called in any order.
 */
package ads4;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import app.config.AppUtils;

import errors.AdError;
import ads.model.LoadType;

import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.CreativeLoadingMethod;
import io.bidmachine.util.lpt9_2;

import app.banner.LayoutStyle;

public abstract class CreativeUtils {
    /**
     * parseLoadMode returns this whenever its input cannot be mapped to a streaming or partial
     * load.
     */
    public static final LoadType defaultMode = LoadType.FullLoad;

    /**
     * Takes a LoadType as is, or a CreativeLoadingMethod, or a String that names one. Null, any
     * other type or an unmatched string yields defaultMode (FullLoad).
     */
    public static LoadType parseLoadMode(Object creativeLoadingMethod) {
        if (creativeLoadingMethod == null) {
            return defaultMode;
        }
        if (creativeLoadingMethod instanceof LoadType) {
            return (LoadType) creativeLoadingMethod;
        }
        CreativeLoadingMethod loadingMethod;
        if (creativeLoadingMethod instanceof CreativeLoadingMethod) {
            loadingMethod = (CreativeLoadingMethod) creativeLoadingMethod;
        } else if (creativeLoadingMethod instanceof String) {
            try {
                // valueOf matches case-sensitively, so "Stream" parses, while "stream" throws and
                // ends in defaultMode.
                loadingMethod = CreativeLoadingMethod.valueOf((String) creativeLoadingMethod);
            } catch (IllegalArgumentException e) {
                loadingMethod = null;
            }
        } else {
            loadingMethod = null;
        }
        if (loadingMethod != null) {
            // Switches on the raw ordinal: ordinal 1 gives StreamLoad, 2 gives PartialLoad, and
            // any other ordinal, including 0, falls through to defaultMode.
            switch (loadingMethod.ordinal()) {
                case 1:
                    return LoadType.StreamLoad;
                case 2:
                    return LoadType.PartialLoad;
            }
        }
        return defaultMode;
    }

    /**
     * Copies the asset's fields into a new LayoutStyle and turns the x and y names into gravity
     * values. Any exception during the copy returns null instead of a partly filled style, so
     * callers must handle null.
     */
    public static LayoutStyle toLayoutParams(AdExtension.ControlAsset asset) {
        try {
            LayoutStyle style = new LayoutStyle();
            style.setMargin(asset.getMargin());
            style.setPadding(asset.getPadding());
            style.setText(asset.getContent());
            style.setTextColor(lpt9_2.finally_(asset.getFill()));
            style.setZIndex(asset.getFontStyle());
            style.setWidth(asset.getWidth());
            style.setHeight(asset.getHeight());
            style.setScale((float) asset.getHideafter());
            String x = asset.getX();
            Handler mainHandler = AppUtils.mainHandler;
            // Maps the horizontal position name to a gravity value, null when absent or unknown
            Integer horizontalGravity = null;
            // TextUtils.isEmpty is true for both null and "", so the guard also keeps a null x out
            // of the String switch, which would throw.
            if (!TextUtils.isEmpty(x)) {
                // For example, "left" sets Gravity.LEFT, while "Left" or "middle" match no case.
                switch (x) {
                    case "center":
                        horizontalGravity = Gravity.CENTER_HORIZONTAL;
                        break;
                    case "left":
                        horizontalGravity = Gravity.LEFT;
                        break;
                    case "right":
                        horizontalGravity = Gravity.RIGHT;
                        break;
                }
            }
            style.setHorizontalGravity(horizontalGravity);
            String y = asset.getY();
            // Maps the vertical position name to a gravity value, null when absent or unknown
            Integer verticalGravity = null;
            if (!TextUtils.isEmpty(y)) {
                // For example, "bottom" gives Gravity.BOTTOM, and an empty y skips the switch and
                // stays null.
                switch (y) {
                    case "bottom":
                        verticalGravity = Gravity.BOTTOM;
                        break;
                    case "center":
                        verticalGravity = Gravity.CENTER_VERTICAL;
                        break;
                    case "top":
                        verticalGravity = Gravity.TOP;
                        break;
                }
            }
            style.setVerticalGravity(verticalGravity);
            style.setAlpha(asset.getOpacity());
            style.setDismissible(asset.getOutlined());
            style.setBackgroundColor(lpt9_2.finally_(asset.getStroke()));
            style.setBorderWidth(asset.getStrokeWidth());
            style.setType(asset.getStyle());
            style.setVisible(asset.getVisible());
            return style;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts an AdError into an AdError2 that keeps the original code and message. The error
     * must not be null. Codes 3 and 7 share one type, and every code not listed maps to
     * TYPE_FOR_OTHER_CODES.
     */
    public static AdError2 convertMode(AdError error) {
        int errorCode = error.code;
        AdError2 code = AdError2.TYPE_FOR_OTHER_CODES;
        switch (errorCode) {
            case 1:
                code = AdError2.TYPE_FOR_CODE_1;
                break;
            case 3:
                code = AdError2.TYPE_FOR_CODES_3_AND_7;
                break;
            case 5:
                code = AdError2.TYPE_FOR_CODE_5;
                break;
            case 6:
                code = AdError2.TYPE_FOR_CODE_6;
                break;
            case 7:
                code = AdError2.TYPE_FOR_CODES_3_AND_7;
                break;
        }
        // The original numeric code travels with the mapped type, so 3 and 7 can still be told
        // apart even though they share one type.
        return new AdError2(code, errorCode, error.message);
    }
}
