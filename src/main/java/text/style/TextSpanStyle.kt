/*
 * Holds every span-level text attribute, with color wrapped as a BrushValue and font size, letter
 * spacing and background packed as Long values. The secondary constructor accepts a plain Long
 * color, wraps it and fixes drawStyle to null. Equality is split into fontEquals, covering the
 * font fields plus background, and paintEquals, covering color, decoration, shadow and draw style;
 * equals requires both. mergeWith hands the other style's fields to ConnectionConfig.merge with
 * this style as the base.
 */
package text.style

import androidx.compose.ui.graphics.aux_2
import androidx.compose.ui.graphics.t_2
import drawing.RequestType
import font.FontFamily
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import hashing.HashUtils
import locale.LocaleList
import styling.BaselineShift
import styling.BrushDefaults
import styling.BrushValue
import styling.SolidBrush
import styling.TextDecoration
import styling.TextGeometricTransform
import textunit.TextUnits

/**
 * drawStyle has no default and no doc; only this primary constructor can set it to a non-null
 * value.
 */
class TextSpanStyle(


    /** The color of the text. */
    val color: BrushValue,
    /** The font size of the text. */
    val fontSize: Long,
    /** The font weight of the text. */
    val fontWeight: FontWeight?,
    /** The font style. */
    val fontStyle: FontStyle?,
    /** The font synthesis. */
    val fontSynthesis: FontSynthesis?,
    /** The font family to be used when rendering the text. */
    val fontFamily: FontFamily?,
    /** The font feature settings. */
    val fontFeatureSettings: String?,
    /** The extra spacing between letters. */
    val letterSpacing: Long,
    /** The baseline shift of the text. */
    val baselineShift: BaselineShift?,
    /** The geometric transform of the text. */
    val textGeometricTransform: TextGeometricTransform?,
    /** The locale list of the text. */
    val localeList: LocaleList?,
    /** The highlight background of the text. */
    val background: Long,
    /** The decoration applied to the text. */
    val textDecoration: TextDecoration?,
    /** The text shadow. */
    val shadow: t_2?,
    val drawStyle: RequestType?
) : StyleMarker {

    /**
     * Color and background default to aux_2.package__2, and size and spacing default to
     * TextUnits.UNSPECIFIED. A color equal to 16L becomes BrushDefaults.UNSPECIFIED; any other
     * value, for example 0xFF000000, is wrapped in a SolidBrush.
     */
    constructor(

        color: Long = aux_2.package__2,
        fontSize: Long = TextUnits.UNSPECIFIED,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontSynthesis: FontSynthesis? = null,
        fontFamily: FontFamily? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnits.UNSPECIFIED,
        baselineShift: BaselineShift? = null,
        textGeometricTransform: TextGeometricTransform? = null,
        localeList: LocaleList? = null,
        background: Long = aux_2.package__2,
        textDecoration: TextDecoration? = null,
        shadow: t_2? = null
    ) : this(
        color = if (color != 16L) SolidBrush(color) else BrushDefaults.UNSPECIFIED,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
        drawStyle = null
    )

    /**
     * Each of the four fields is compared with its own equals, and null equals only null.
     */
    fun paintEquals(another: TextSpanStyle): Boolean {
        if (this.color != another.color) return false
        if (this.textDecoration != another.textDecoration) return false
        if (this.shadow != another.shadow) return false
        if (this.drawStyle != another.drawStyle) return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        // Self check
        if (this === other) return true

        // Type & Property check
        if (other !is TextSpanStyle) return false
        // The font check runs first, so a style differing only in size fails before any brush
        // comparison.
        if (!fontEquals(other)) return false
        if (!paintEquals(other)) return false

        return true
    }

    /**
     * A null argument returns this same instance. Color is passed as value, shader and alpha
     * separately so merge can rebuild the brush.
     */
    fun mergeWith(otherStyle: TextSpanStyle?): TextSpanStyle {
        // If the other style is null, return the current style.
        if (otherStyle == null) return this

        return ConnectionConfig.merge(
            this,
            otherStyle.color.value,
            otherStyle.color.shader,
            otherStyle.color.alpha,
            otherStyle.fontSize,
            otherStyle.fontWeight,
            otherStyle.fontStyle,
            otherStyle.fontSynthesis,
            otherStyle.fontFamily,
            otherStyle.fontFeatureSettings,
            otherStyle.letterSpacing,
            otherStyle.baselineShift,
            otherStyle.textGeometricTransform,
            otherStyle.localeList,
            otherStyle.background,
            otherStyle.textDecoration,
            otherStyle.shadow,
            otherStyle.drawStyle
        )
    }


    /**
     * Each field is folded into a 31-multiplier chain in a fixed order, and every null field adds
     * 0. Weight, style, synthesis and decoration add their int values, baseline shift adds its
     * float bits, and a locale list adds its inner list's hash.
     */
    override fun hashCode(): Int {
        var result = HashUtils.hashLong(this.color.value)

        result = 31 * result + (this.color.shader?.hashCode() ?: 0)

        result = 31 * result + this.color.alpha.toBits()

        result = 31 * result + TextUnits.hash(this.fontSize)

        result = 31 * result + (this.fontWeight?.weight ?: 0)

        result = 31 * result + (this.fontStyle?.value ?: 0)

        result = 31 * result + (this.fontSynthesis?.value ?: 0)

        result = 31 * result + (this.fontFamily?.hashCode() ?: 0)
        result = 31 * result + (this.fontFeatureSettings?.hashCode() ?: 0)

        result = 31 * result + TextUnits.hash(this.letterSpacing)
        result = 31 * result + (this.baselineShift?.value?.toBits() ?: 0)
        result = 31 * result + (this.textGeometricTransform?.hashCode() ?: 0)
        result = 31 * result + (this.localeList?.let { it.list.hashCode() } ?: 0)

        result = 31 * result + HashUtils.hashLong(this.background)

        result = 31 * result + (this.textDecoration?.value ?: 0)
        result = 31 * result + (this.shadow?.hashCode() ?: 0)

        // The platform style is always null and contributes 0.
        result = 31 * result

        result = 31 * result + (this.drawStyle?.hashCode() ?: 0)

        return result
    }

    /**
     * Size and spacing go through TextUnits.isEqual and background through aux_2.extends_ rather
     * than ==; the other fields use their equals.
     */
    fun fontEquals(other: TextSpanStyle): Boolean {
        if (this === other) return true

        return TextUnits.isEqual(this.fontSize, other.fontSize) &&
                this.fontWeight == other.fontWeight &&
                this.fontStyle == other.fontStyle &&
                this.fontSynthesis == other.fontSynthesis &&
                this.fontFamily == other.fontFamily &&
                this.fontFeatureSettings == other.fontFeatureSettings &&
                TextUnits.isEqual(this.letterSpacing, other.letterSpacing) &&
                this.baselineShift == other.baselineShift &&
                this.textGeometricTransform == other.textGeometricTransform &&
                this.localeList == other.localeList &&
                aux_2.extends_(
                    this.background,
                    other.background
                )
    }

    /**
     * Color and background are printed through aux_2.package__2 and the unit values through
     * TextUnits.toStringOf; platformStyle is always printed as null.
     */
    override fun toString(): String {
        // Obtain values from the instance brush wrapper
        val colorValue = this.color.value
        val shaderObj = this.color.shader
        val alphaVal = this.color.alpha

        return "SpanStyle(" +
                "color=${aux_2.package__2(colorValue)}, " +
                "brush=$shaderObj, " +
                "alpha=$alphaVal, " +
                "fontSize=${TextUnits.toStringOf(this.fontSize)}, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=${this.fontStyle}, " +
                "fontSynthesis=${this.fontSynthesis}, " +
                "fontFamily=${this.fontFamily}, " +
                "fontFeatureSettings=${this.fontFeatureSettings}, " +
                "letterSpacing=${TextUnits.toStringOf(this.letterSpacing)}, " +
                "baselineShift=${this.baselineShift}, " +
                "textGeometricTransform=${this.textGeometricTransform}, " +
                "localeList=${this.localeList}, " +
                "background=${aux_2.package__2(this.background)}, " +
                "textDecoration=${this.textDecoration}, " +
                "shadow=$shadow, " +
                "platformStyle=null, " +
                "drawStyle=$drawStyle)"
    }
}
