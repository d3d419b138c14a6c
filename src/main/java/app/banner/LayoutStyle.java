/*
 * A serializable set of banner layout and appearance properties in which every field may be null,
 * meaning unset. Getters turn unset fields into defaults and convert stored dp values to pixels
 * through AppUtils.dpToPx. The padding and margin setters also accept a shorthand of one to four
 * values. merge and copyFrom layer styles so that the set fields of a later style win, and
 * applyPadding, applyMargins and applyRelativeLayoutRules push the result onto a view or its
 * layout params.
 */
package app.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

@SuppressWarnings("unused")
public class LayoutStyle implements Serializable {
    /**
     * BannerController compares this to decide whether an existing view can be reused, and null is
     * a valid type.
     */
    private String type;
    /**
     * Holds either a layout constant such as MATCH_PARENT or a size in dp; it is stored as Float
     * so that any Number passed to the setter fits.
     */
    private Float width;
    private Float height;
    private Float borderWidth;
    private Float cornerRadius;
    private Integer textColor;
    private Float alpha;
    /**
     * Gravity constants; the two axes are kept apart and are combined or mapped to rules only when
     * applied.
     */
    private Integer verticalGravity;
    private Integer horizontalGravity;
    private String text;
    private Integer backgroundColor;
    private Float scale;
    /**
     * Padding and margin sides are whole dp values, converted to pixels only when read.
     */
    private Integer paddingLeft;
    private Integer paddingRight;
    private Integer paddingTop;
    private Integer paddingBottom;
    private Integer marginLeft;
    private Integer marginRight;
    private Integer marginTop;
    private Integer marginBottom;
    private Boolean dismissible;
    private Integer zIndex;
    private Boolean visible;

    public LayoutStyle() {
    }

    /**
     * Copies only the non-null fields, so a null source gives an empty style.
     */
    public LayoutStyle(@Nullable LayoutStyle fromStyle) {
        copyFrom(fromStyle);
    }

    @Nullable
    public final String getType() {
        return type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @NonNull
    public final Float getAlpha() {
        // An unset alpha means fully opaque.
        return alpha != null ? alpha : 1f;
    }

    public final void setAlpha(@Nullable Float alpha) {
        this.alpha = alpha;
    }

    public final void setBackgroundColor(@Nullable Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @NonNull
    public final Integer getBackgroundColor() {
        // Falls back to DefaultColors.BACKGROUND; hasBackgroundColor tells an explicit value apart
        // from this fallback.
        return backgroundColor != null ? backgroundColor : DefaultColors.BACKGROUND;
    }

    @Nullable
    public final String getText() {
        return text;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setTextColor(@Nullable Integer textColor) {
        this.textColor = textColor;
    }

    @NonNull
    public final Integer getTextColor() {
        // Falls back to DefaultColors.TEXT; hasTextColor reports whether a color was set
        // explicitly.
        return textColor != null ? textColor : DefaultColors.TEXT;
    }

    public final void setWidth(@Nullable Number value) {
        if (value != null) {
            // Integer, Double and other Number types are all stored as float.
            width = value.floatValue();
        } else {
            width = null;
        }
    }

    @NonNull
    public final Integer getWidth(@NonNull Context context) {
        // The comparisons unbox the Float and compare numerically. A width of 100 at density 2
        // gives 200 px, and -1 (MATCH_PARENT) passes through unchanged.
        if (width != null) {
            // layout constants are passed through, other values are in dp
            if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                return width.intValue();
            } else if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return width.intValue();
            } else {
                return AppUtils.dpToPx(width, context);
            }
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public final void setHeight(@Nullable Number value) {
        if (value != null) {
            height = value.floatValue();
        } else {
            height = null;
        }
    }

    @NonNull
    public final Integer getHeight(@NonNull Context context) {
        // An unset height falls through to WRAP_CONTENT below.
        if (height != null) {
            // layout constants are passed through, other values are in dp
            if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
                return height.intValue();
            } else if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return height.intValue();
            } else {
                return AppUtils.dpToPx(height, context);
            }
        }

        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public final void setCornerRadius(@Nullable Float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @NonNull
    public final Float getCornerRadius(@NonNull Context context) {
        // An unset radius defaults to 16 dp, so corners are rounded unless 0 is set explicitly.
        if (cornerRadius != null) {
            return (float) AppUtils.dpToPx(cornerRadius, context);
        }

        return (float) AppUtils.dpToPx(16f, context);
    }

    public final void setBorderWidth(@Nullable Float borderWidth) {
        this.borderWidth = borderWidth;
    }

    @NonNull
    public final Float getBorderWidth(@NonNull Context context) {
        // An unset border means a width of 0, so no border is drawn.
        if (borderWidth != null) {
            return (float) AppUtils.dpToPx(borderWidth, context);
        }

        return 0f;
    }

    public final boolean hasTextColor() {
        // Tells an explicit color apart from the DefaultColors fallback that the getter would
        // return.
        return textColor != null;
    }

    public final boolean hasBackgroundColor() {
        return backgroundColor != null;
    }

    public final void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
    }

    @NonNull
    public final Boolean getVisible() {
        // An unset value counts as visible, so BannerController.show removes the view only on an
        // explicit false.
        return visible != null ? visible : true;
    }

    public final void setDismissible(@Nullable Boolean dismissible) {
        this.dismissible = dismissible;
    }

    @NonNull
    public final Boolean getDismissible() {
        // An unset value means the banner is not dismissible.
        return dismissible != null ? dismissible : false;
    }

    public final void setHorizontalGravity(@Nullable Integer horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
    }

    @NonNull
    public final Integer getHorizontalGravity() {
        // Defaults to Gravity.LEFT; together with the TOP default, an unset style sits in the
        // top-left corner.
        return horizontalGravity != null ? horizontalGravity : Gravity.LEFT;
    }

    public final void setVerticalGravity(@Nullable Integer verticalGravity) {
        this.verticalGravity = verticalGravity;
    }

    @NonNull
    public final Integer getVerticalGravity() {
        return verticalGravity != null ? verticalGravity : Gravity.TOP;
    }

    public final void setScale(@Nullable Float scale) {
        this.scale = scale;
    }

    @Nullable
    public final Float getScale() {
        // There is no default, so callers get null when scale was never set.
        return scale;
    }

    /**
     * Arguments come in left, top, right, bottom order, unlike the string shorthand.
     */
    public final void setPaddingValues(@Nullable Integer left, @Nullable Integer top, @Nullable Integer right, @Nullable Integer bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    // shorthand of one to four space-separated values, starting with the top
    public final void setPadding(@Nullable String value) {
        // Null or empty input clears all four sides back to unset, so the getters then return 0.
        if (TextUtils.isEmpty(value)) {
            setPaddingValues(null, null, null, null);
        } else {
            // The split is on single spaces only, so a doubled space yields an empty token, and
            // parsePixels then throws NumberFormatException. More than four tokens match no branch
            // and leave the padding unchanged.
            String[] pads = value.split(" ");

            if (pads.length == 1) {
                // The px suffix is only stripped; the getters later read the number as dp, and
                // intValue drops any fraction, so "8.7px" becomes 8 dp.
                Integer p = AppUtils.parsePixels(pads[0]).intValue();
                setPaddingValues(p, p, p, p);
            } else if (pads.length == 2) {
                // Two values are vertical then horizontal: "8 16" sets top and bottom to 8 and
                // left and right to 16.
                Integer vertical = AppUtils.parsePixels(pads[0]).intValue();
                Integer horizontal = AppUtils.parsePixels(pads[1]).intValue();
                setPaddingValues(horizontal, vertical, horizontal, vertical);
            } else if (pads.length == 3) {
                // Three values are top, a shared left and right, then bottom.
                Integer top = AppUtils.parsePixels(pads[0]).intValue();
                Integer horizontal = AppUtils.parsePixels(pads[1]).intValue();
                Integer bottom = AppUtils.parsePixels(pads[2]).intValue();
                setPaddingValues(horizontal, top, horizontal, bottom);
            } else if (pads.length == 4) {
                // Four values go clockwise from the top: top, right, bottom, left.
                Integer top = AppUtils.parsePixels(pads[0]).intValue();
                Integer right = AppUtils.parsePixels(pads[1]).intValue();
                Integer bottom = AppUtils.parsePixels(pads[2]).intValue();
                Integer left = AppUtils.parsePixels(pads[3]).intValue();
                setPaddingValues(left, top, right, bottom);
            }
        }
    }

    @NonNull
    public final Integer getPaddingLeft(@NonNull Context context) {
        // An unset side gives 0 px, and a set one is converted from dp.
        return paddingLeft != null ? AppUtils.dpToPx(paddingLeft, context) : 0;
    }

    @NonNull
    public final Integer getPaddingRight(@NonNull Context context) {
        return paddingRight != null ? AppUtils.dpToPx(paddingRight, context) : 0;
    }

    @NonNull
    public final Integer getPaddingTop(@NonNull Context context) {
        return paddingTop != null ? AppUtils.dpToPx(paddingTop, context) : 0;
    }

    @NonNull
    public final Integer getPaddingBottom(@NonNull Context context) {
        return paddingBottom != null ? AppUtils.dpToPx(paddingBottom, context) : 0;
    }

    public final void applyPadding(@NonNull Context context, @NonNull View view) {
        // Overwrites all four padding sides of the view, including any padding it already had.
        view.setPadding(
                getPaddingLeft(context),
                getPaddingTop(context),
                getPaddingRight(context),
                getPaddingBottom(context)
        );
    }

    public final void setMarginValues(@Nullable Integer left, @Nullable Integer top, @Nullable Integer right, @Nullable Integer bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    // shorthand of one to four space-separated values, starting with the top
    public final void setMargin(@Nullable String value) {
        // Parses the same shorthand as setPadding, with the same clearing on empty input and the
        // same failure on bad tokens.
        if (TextUtils.isEmpty(value)) {
            setMarginValues(null, null, null, null);
        } else {
            String[] pads = value.split(" ");

            if (pads.length == 1) {
                Integer p = AppUtils.parsePixels(pads[0]).intValue();
                setMarginValues(p, p, p, p);
            } else if (pads.length == 2) {
                Integer vertical = AppUtils.parsePixels(pads[0]).intValue();
                Integer horizontal = AppUtils.parsePixels(pads[1]).intValue();
                setMarginValues(horizontal, vertical, horizontal, vertical);
            } else if (pads.length == 3) {
                Integer top = AppUtils.parsePixels(pads[0]).intValue();
                Integer horizontal = AppUtils.parsePixels(pads[1]).intValue();
                Integer bottom = AppUtils.parsePixels(pads[2]).intValue();
                setMarginValues(horizontal, top, horizontal, bottom);
            } else if (pads.length == 4) {
                Integer top = AppUtils.parsePixels(pads[0]).intValue();
                Integer right = AppUtils.parsePixels(pads[1]).intValue();
                Integer bottom = AppUtils.parsePixels(pads[2]).intValue();
                Integer left = AppUtils.parsePixels(pads[3]).intValue();
                setMarginValues(left, top, right, bottom);
            }
        }
    }

    public final void applyMargins(@NonNull Context context, @NonNull ViewGroup.MarginLayoutParams params) {
        // Every margin is written, so unset sides reset to 0 instead of keeping earlier values.
        params.leftMargin = marginLeft != null ? AppUtils.dpToPx(marginLeft, context) : 0;
        params.topMargin = marginTop != null ? AppUtils.dpToPx(marginTop, context) : 0;
        params.rightMargin = marginRight != null ? AppUtils.dpToPx(marginRight, context) : 0;
        params.bottomMargin = marginBottom != null ? AppUtils.dpToPx(marginBottom, context) : 0;
    }

    @NonNull
    public final LayoutStyle merge(LayoutStyle that) {
        // Neither input is changed. The result holds this style's set fields overlaid by those of
        // that, and a null argument yields a plain copy of this style.
        LayoutStyle style = new LayoutStyle();
        style.copyFrom(this);
        style.copyFrom(that);
        return style;
    }

    public final void copyFrom(LayoutStyle that) {
        // Only non-null fields are copied, so a later style can override a value but never clear
        // it back to unset; a null argument changes nothing.
        if (that != null) {
            if (that.backgroundColor != null) this.backgroundColor = that.backgroundColor;
            if (that.textColor != null) this.textColor = that.textColor;
            if (that.dismissible != null) this.dismissible = that.dismissible;
            if (that.visible != null) this.visible = that.visible;
            if (that.horizontalGravity != null) this.horizontalGravity = that.horizontalGravity;
            if (that.verticalGravity != null) this.verticalGravity = that.verticalGravity;
            if (that.type != null) this.type = that.type;
            if (that.alpha != null) this.alpha = that.alpha;
            if (that.scale != null) this.scale = that.scale;
            if (that.paddingLeft != null) this.paddingLeft = that.paddingLeft;
            if (that.paddingRight != null) this.paddingRight = that.paddingRight;
            if (that.paddingTop != null) this.paddingTop = that.paddingTop;
            if (that.paddingBottom != null) this.paddingBottom = that.paddingBottom;
            if (that.marginLeft != null) this.marginLeft = that.marginLeft;
            if (that.marginRight != null) this.marginRight = that.marginRight;
            if (that.marginTop != null) this.marginTop = that.marginTop;
            if (that.marginBottom != null) this.marginBottom = that.marginBottom;
            if (that.text != null) this.text = that.text;
            if (that.borderWidth != null) this.borderWidth = that.borderWidth;
            if (that.width != null) this.width = that.width;
            if (that.height != null) this.height = that.height;
            if (that.zIndex != null) this.zIndex = that.zIndex;
            if (that.cornerRadius != null) this.cornerRadius = that.cornerRadius;
        }
    }

    public final Integer getZIndex() {
        // An unset z-index reads as 0.
        return zIndex != null ? zIndex : 0;
    }

    public final void setZIndex(Integer zIndex) {
        this.zIndex = zIndex;
    }

    public final void applyRelativeLayoutRules(RelativeLayout.LayoutParams params) {
        // Only exact gravity values match, so a combined value such as Gravity.START or LEFT |
        // CENTER_VERTICAL adds no horizontal rule. CENTER counts as horizontal centering here and
        // is also handled again by the vertical switch.
        switch (getHorizontalGravity()) {
            case Gravity.LEFT:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case Gravity.RIGHT:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case Gravity.CENTER_HORIZONTAL:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case Gravity.CENTER:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
        }

        // CENTER_VERTICAL and CENTER both center vertically, and any other value adds no vertical
        // rule.
        switch (getVerticalGravity()) {
            case Gravity.TOP:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case Gravity.BOTTOM:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER:
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
        }
    }
}
