/*
 * A Function whose apply ignores its argument and returns a new formatting object for the stored
 * locale, selected by mode. Modes 0 to 5 delegate to NumberFormatUtils. Modes 6 and 7 build a
 * whole-number percent format. Any other mode returns the locale's DecimalFormatSymbols.
 */
package hu.selronia.tibowa.uimanager;

import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.function.Function;

// Creates locale-dependent number formats and symbols; the mode selects which one.
public final class NumberFormatFactory
        implements Function {

    /**
     * flag and text are accepted but not stored; only mode and locale affect the result.
     */
    public NumberFormatFactory(boolean flag, String text, Locale locale, int mode) {
        this.mode = mode;
        this.locale = locale;
    }

    /**
     * Mode 8 matches no case, so apply returns DecimalFormatSymbols for the locale.
     */
    public NumberFormatFactory(String text, Locale locale) {
        this.mode = 8;
        this.locale = locale;
    }

    // <editor-fold defaultstate="collapsed" desc="apply() method">
    @Override
    public final Object apply(final Object o) {
        Locale l =
                locale;
        switch (mode) {
            case 0:
                return NumberFormatUtils.createRoundedNumberFormatE(l);
            case 1:
                return NumberFormatUtils.createRoundedNumberFormatB(l);
            case 2:
                return NumberFormatUtils.createRoundedNumberFormatA(l);
            case 3:
                return NumberFormatUtils.createRoundedNumberFormatC(l);
            case 4:
                return NumberFormatUtils.createRoundedNumberFormat(l);
            case 5:
                return NumberFormatUtils.createRoundedNumberFormatD(l);
            case 6:
            case 7:
                // The percent format multiplies by 100 and keeps no fraction digits with HALF_UP
                // rounding. Example: 0.125 becomes 12.5, which formats as "13%" in English
                // locales.
                final NumberFormat format = NumberFormat.getPercentInstance(l);
                format.setRoundingMode(RoundingMode.HALF_UP);
                format.setMaximumFractionDigits(0);
                return format;
        }
        return DecimalFormatSymbols.getInstance(l);
    }
    //</editor-fold>

    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(final Function function) {
        return Function.super.compose(function);
    }

    public final int mode;
    public final Locale locale;
}
