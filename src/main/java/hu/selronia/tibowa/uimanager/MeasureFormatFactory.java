/*
 * Function that ignores its argument and returns a narrow measure format from NumberFormatUtils
 * for the stored locale and number format, with the variant chosen by formatType.
 */
package hu.selronia.tibowa.uimanager;

import android.icu.text.NumberFormat;

import java.util.Locale;
import java.util.function.Function;

/**
 * Returns one of the {@link NumberFormatUtils} measure formats, selected by {@code formatType}.
 */
public final class MeasureFormatFactory implements Function {

    /**
     * Passed unchanged to whichever NumberFormatUtils factory apply selects.
     */
    public final NumberFormat numberFormat;
    public final Locale locale;
    public final int formatType;

    public MeasureFormatFactory(boolean forceUseNumberNarrow, String skeleton, Locale locale, NumberFormat numberFormat, int formatType) {
        this.formatType = formatType;
        this.locale = locale;
        this.numberFormat = numberFormat;
    }

    @Override 
    public final Object apply(Object obj) {
        // 0 gives variant B, 1 gives A, 2 the variant without a letter, 3 D and 4 E; any other
        // value, negative ones included, falls through to C.
        switch (this.formatType) {
            case 0:
                return NumberFormatUtils.getNarrowMeasureFormatB(this.locale, this.numberFormat);
            case 1:
                return NumberFormatUtils.getNarrowMeasureFormatA(this.locale, this.numberFormat);
            case 2:
                return NumberFormatUtils.getNarrowMeasureFormat(this.locale, this.numberFormat);
            case 3:
                return NumberFormatUtils.getNarrowMeasureFormatD(this.locale, this.numberFormat);
            case 4:
                return NumberFormatUtils.getNarrowMeasureFormatE(this.locale, this.numberFormat);
            default:
                break;
        }
        return NumberFormatUtils.getNarrowMeasureFormatC(this.locale, this.numberFormat);
    }
}
