/*
 * Describes how to style one view with optional values, where null means not set. Getters fill
 * unset values with defaults and pass sizes through StyleUtils.toPixels with a Context. The apply
 * methods push padding, margins and gravity rules into a view and its layout params. copyFrom and
 * merge layer styles so that a set value overrides and an unset one never clears, and the parse
 * methods read CSS-like shorthand strings into the four sides.
 */
package app.spinner;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class ViewStyle implements Serializable {

	/**
	 * Every field stays null until set, and copyFrom relies on that to tell set values from unset
	 * ones, so no field has an initializer.
	 */
	@Nullable
	private Integer backgroundColor;
	@Nullable
	private String text;

	/**
	 * Stored in raw units and converted only when read with a Context; width and height may also
	 * hold -1 or -2, which getWidth and getHeight pass through unconverted.
	 */
	@Nullable
	private Float minWidth, width, height;

	@Nullable
	private Float scale, alpha;
	@Nullable
	private Float radius;

	@Nullable
	private Boolean clickable, focusable;

	@Nullable
	private String className;

	@Nullable
	private Integer textColor;

	/**
	 * Padding and margins are kept per side and unconverted, so a partial style can override just
	 * one side.
	 */
	@Nullable
	private Integer paddingLeft, paddingTop, paddingRight, paddingBottom;

	@Nullable
	private Integer marginLeft, marginTop, marginRight, marginBottom;

	@Nullable
	private Integer horizontalGravity, verticalGravity;

	@Nullable
	private Integer elevation;

	public ViewStyle() {

	}

	/**
	 * A null source leaves every field unset, since copyFrom ignores null.
	 */
	public ViewStyle(@Nullable ViewStyle styleA) {
		copyFrom(styleA);
	}

	public final void applyPadding(Context contextA, View viewA) {
		// Unset sides become 0, so this replaces whatever padding the view already had on all four
		// sides.
		viewA.setPadding(
				getPaddingLeft(contextA),
				getPaddingTop(contextA),
				getPaddingRight(contextA),
				getPaddingBottom(contextA));
	}

	public final void applyMargins(Context contextA, ViewGroup.MarginLayoutParams marginLayoutParamsA) {
		// As with padding, unset sides are written as 0 rather than left alone.
		marginLayoutParamsA.leftMargin   = marginLeft   != null ? StyleUtils.toPixels(marginLeft,   contextA) : 0;
		marginLayoutParamsA.topMargin    = marginTop    != null ? StyleUtils.toPixels(marginTop,    contextA) : 0;
		marginLayoutParamsA.rightMargin  = marginRight  != null ? StyleUtils.toPixels(marginRight,  contextA) : 0;
		marginLayoutParamsA.bottomMargin = marginBottom != null ? StyleUtils.toPixels(marginBottom, contextA) : 0;
	}

	public final void applyGravity(RelativeLayout.LayoutParams layoutParamsA) {

		// Unset values default to LEFT and TOP, so a style with no gravity still adds the left and
		// top parent-alignment rules.
		var hGravity = getHorizontalGravity();
		var vGravity = getVerticalGravity();

		// CENTER counts for both axes. Any other value, such as a combined flag, adds no rule for
		// that axis, and existing rules on the params are not removed.
		switch (hGravity) {
			case Gravity.LEFT               -> layoutParamsA.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			case Gravity.CENTER_HORIZONTAL  -> layoutParamsA.addRule(RelativeLayout.CENTER_HORIZONTAL);
			case Gravity.CENTER             -> layoutParamsA.addRule(RelativeLayout.CENTER_HORIZONTAL);
			case Gravity.RIGHT              -> layoutParamsA.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}

		if (vGravity == Gravity.TOP) {
			layoutParamsA.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else if (vGravity == Gravity.BOTTOM) {
			layoutParamsA.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else if (vGravity == Gravity.CENTER_VERTICAL || vGravity == Gravity.CENTER) {
			layoutParamsA.addRule(RelativeLayout.CENTER_VERTICAL);
		}
	}

	public final String getClassName() {
		return className;
	}

	public final Integer getBackgroundColor() {
		return backgroundColor != null ? backgroundColor : Defaults.BACKGROUND_COLOR;
	}

	public final Integer getTextColor() {
		return textColor != null ? textColor : Defaults.TEXT_COLOR;
	}

	public final String getText() {
		return text;
	}

	public final Integer getElevation() {
		// Returned as stored, without toPixels, defaulting to 0.
		return elevation != null ? elevation : 0;
	}

	public final Float getRadius(Context contextA) {
		// An unset radius defaults to 16 before conversion.
		return (float)StyleUtils.toPixels(radius != null ? radius : 16f, contextA);
	}

	public final Integer getWidth(Context contextA) {
		// -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values and are returned
		// unchanged. Any other value is converted, and null gives -2, so an unset size wraps its
		// content.
		return width != null && width != -1 && width != -2
				? StyleUtils.toPixels(width, contextA) : (width != null ? width.intValue() : -2);
	}

	public final Integer getHeight(Context contextA) {
		return height != null && height != -1 && height != -2
				? StyleUtils.toPixels(height, contextA) : (height != null ? height.intValue() : -2);
	}

	public final Float getMinWidth(Context context) {
		return (float)(minWidth != null ? StyleUtils.toPixels(minWidth, context) : 0);
	}

	public final Float getScale() {
		// Unlike the other getters, this has no default and can return null.
		return scale;
	}

	public final Integer getHorizontalGravity() {
		return horizontalGravity != null ? horizontalGravity : Gravity.LEFT;
	}

	public final Integer getVerticalGravity() {
		return verticalGravity != null ? verticalGravity : Gravity.TOP;
	}

	public final Integer getPaddingLeft(Context contextA) {
		return paddingLeft != null ? StyleUtils.toPixels(paddingLeft, contextA) : 0;
	}

	public final Integer getPaddingTop(Context contextA) {
		return paddingTop != null ? StyleUtils.toPixels(paddingTop, contextA) : 0;
	}

	public final Integer getPaddingRight(Context contextA) {
		return paddingRight != null ? StyleUtils.toPixels(paddingRight, contextA) : 0;
	}

	public final Integer getPaddingBottom(Context contextA) {
		return paddingBottom != null ? StyleUtils.toPixels(paddingBottom, contextA) : 0;
	}

	public final Boolean getClickable() {
		// The defaults differ: not clickable, but focusable.
		return clickable != null ? clickable : Boolean.FALSE;
	}

	public final Boolean getFocusable() {
		return focusable != null ? focusable : Boolean.TRUE;
	}

	public final Float getAlpha() {
		return alpha != null ? alpha : 1.0f;
	}

	public final boolean hasBackgroundColor() {
		// Lets callers tell an explicit colour apart from the default that getBackgroundColor
		// substitutes.
		return backgroundColor != null;
	}

	public final boolean hasTextColor() {
		return textColor != null;
	}

	public final ViewStyle merge(ViewStyle styleA) {
		// Neither input changes. The copy takes this style first, then every set field of styleA
		// on top, so padding 4 here plus text "x" in styleA yields both.
		var styleB = new ViewStyle();
		styleB.copyFrom(this);
		styleB.copyFrom(styleA);
		return styleB;
	}

	public final void copyFrom(ViewStyle styleA) {

		// Only non-null source fields are copied, so this can never clear a value; most setters
		// accept null for that.
		if (styleA == null) {
			return;
		}

		if (styleA.textColor != null) {
			textColor = styleA.textColor;
		}
		if (styleA.backgroundColor != null) {
			backgroundColor = styleA.backgroundColor;
		}
		if (styleA.clickable != null) {
			clickable = styleA.clickable;
		}
		if (styleA.focusable != null) {
			focusable = styleA.focusable;
		}

		if (styleA.horizontalGravity != null) {
			horizontalGravity = styleA.horizontalGravity;
		}
		if (styleA.verticalGravity != null) {
			verticalGravity = styleA.verticalGravity;
		}
		if (styleA.className != null) {
			className = styleA.className;
		}

		if (styleA.alpha != null) {
			alpha = styleA.alpha;
		}
		if (styleA.scale != null) {
			scale = styleA.scale;
		}

		if (styleA.paddingLeft != null) {
			paddingLeft = styleA.paddingLeft;
		}
		if (styleA.paddingRight != null) {
			paddingRight = styleA.paddingRight;
		}
		if (styleA.paddingTop != null) {
			paddingTop = styleA.paddingTop;
		}
		if (styleA.paddingBottom != null) {
			paddingBottom = styleA.paddingBottom;
		}

		if (styleA.marginLeft != null) {
			marginLeft = styleA.marginLeft;
		}
		if (styleA.marginRight != null) {
			marginRight = styleA.marginRight;
		}
		if (styleA.marginTop != null) {
			marginTop = styleA.marginTop;
		}
		if (styleA.marginBottom != null) {
			marginBottom = styleA.marginBottom;
		}

		if (styleA.text != null) {
			text = styleA.text;
		}

		if (styleA.minWidth != null) {
			minWidth = styleA.minWidth;
		}
		if (styleA.height != null) {
			height = styleA.height;
		}
		if (styleA.width != null) {
			width = styleA.width;
		}

		if (styleA.elevation != null) {
			elevation = styleA.elevation;
		}
		if (styleA.radius != null) {
			radius = styleA.radius;
		}
	}

	public final void setWidth(Number widthA) {
		// Accepts any Number and stores it as a float; the argument must be non-null, since
		// floatValue is called on it.
		width = widthA.floatValue();
	}

	public final void setHeight(Number heightA) {
		height = heightA.floatValue();
	}

	public final void setMinWidth(Float minWidthA) {
		minWidth = minWidthA;
	}

	public final void setClickable(Boolean clickableA) {
		clickable = clickableA;
	}

	public final void setFocusable(Boolean focusableA) {
		focusable = focusableA;
	}

	public final void setRadius(Float radiusA) {
		radius = radiusA;
	}

	public final void setHorizontalGravity(Integer valueA) {
		horizontalGravity = valueA;
	}

	public final void setVerticalGravity(Integer valueA) {
		verticalGravity = valueA;
	}

	public final void setMargins(Integer leftA, Integer topA, Integer rightA, Integer bottomA) {
		// Values are stored raw; null clears a side.
		marginLeft = leftA;
		marginTop = topA;
		marginRight = rightA;
		marginBottom = bottomA;
	}

	public final void setPadding(Integer leftA, Integer topA, Integer rightA, Integer bottomA) {
		paddingLeft = leftA;
		paddingTop = topA;
		paddingRight = rightA;
		paddingBottom = bottomA;
	}

	public final void setScale(Float scaleA) {
		scale = scaleA;
	}

	public final void setAlpha(Float alphaA) {
		alpha = alphaA;
	}

	public final void setClassName(String classNameA) {
		className = classNameA;
	}

	public final void setBackgroundColor(Integer backgroundColorA) {
		backgroundColor = backgroundColorA;
	}

	public final void setTextColor(Integer textColorA) {
		textColor = textColorA;
	}

	public final void setElevation(Integer valueA) {
		elevation = valueA;
	}

	public final void setText(String textA) {
		text = textA;
	}

	// Space separated values in CSS shorthand order: top, right, bottom, left.
	public final void parseMargins(String valueA) {

		// Null or empty clears all four sides.
		if (TextUtils.isEmpty(valueA)) {
			setMargins(null, null, null, null);
			return;
		}

		// Splitting on single spaces means the token count picks the layout; five or more tokens
		// match no branch and leave the margins unchanged.
		var marginStrings = valueA.split(" ");

		if (marginStrings.length == 1) {
			var value = StyleUtils.parseInteger(marginStrings[0]).intValue();
			setMargins(value, value, value, value);
		} else if (marginStrings.length == 2) {
			// Two values: the first is top and bottom, the second is left and right, so "4 8"
			// gives top 4 and left 8.
			var value1 = StyleUtils.parseInteger(marginStrings[0]).intValue();
			var value2 = StyleUtils.parseInteger(marginStrings[1]).intValue();
			setMargins(value2, value1, value2, value1);
		} else if (marginStrings.length == 3) {
			// Three values: top, then left and right, then bottom, so "4 8 12" gives left 8, top
			// 4, right 8, bottom 12.
			var value1 = StyleUtils.parseInteger(marginStrings[0]).intValue();
			var value2 = StyleUtils.parseInteger(marginStrings[1]).intValue();
			var value3 = StyleUtils.parseInteger(marginStrings[2]).intValue();
			setMargins(value2, value1, value2, value3);
		} else if (marginStrings.length == 4) {
			// setMargins takes left first, so the fourth token, left, moves to the front.
			var value1 = StyleUtils.parseInteger(marginStrings[0]).intValue();
			var value2 = StyleUtils.parseInteger(marginStrings[1]).intValue();
			var value3 = StyleUtils.parseInteger(marginStrings[2]).intValue();
			var value4 = StyleUtils.parseInteger(marginStrings[3]).intValue();
			setMargins(value4, value1, value2, value3);
		}
	}

	// Space separated values in CSS shorthand order: top, right, bottom, left.
	public final void parsePadding(String valueA) {

		// Same rules and token layout as parseMargins.
		if (TextUtils.isEmpty(valueA)) {
			setPadding(null, null, null, null);
			return;
		}

		// More than four tokens leave the padding unchanged.
		var paddingStrings = valueA.split(" ");

		if (paddingStrings.length == 1) {
			var value = StyleUtils.parseInteger(paddingStrings[0]).intValue();
			setPadding(value, value, value, value);
		} else if (paddingStrings.length == 2) {
			var value1 = StyleUtils.parseInteger(paddingStrings[0]).intValue();
			var value2 = StyleUtils.parseInteger(paddingStrings[1]).intValue();
			setPadding(value2, value1, value2, value1);
		} else if (paddingStrings.length == 3) {
			var value1 = StyleUtils.parseInteger(paddingStrings[0]).intValue();
			var value2 = StyleUtils.parseInteger(paddingStrings[1]).intValue();
			var value3 = StyleUtils.parseInteger(paddingStrings[2]).intValue();
			setPadding(value2, value1, value2, value3);
		} else if (paddingStrings.length == 4) {
			var value1 = StyleUtils.parseInteger(paddingStrings[0]).intValue();
			var value2 = StyleUtils.parseInteger(paddingStrings[1]).intValue();
			var value3 = StyleUtils.parseInteger(paddingStrings[2]).intValue();
			var value4 = StyleUtils.parseInteger(paddingStrings[3]).intValue();
			// The fourth token, left, moves to the front because setPadding takes left first.
			setPadding(value4, value1, value2, value3);
		}
	}
}
