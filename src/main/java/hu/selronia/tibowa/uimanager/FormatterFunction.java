/*
 * Supplies java.util.Formatter instances: apply ignores its argument and, for either kind value,
 * returns a new Formatter that appends to the StringBuilder and formats with the Locale stored at
 * construction. Every formatter it produces therefore writes into that same builder. andThen and
 * compose delegate to the j$ Function$_CC default helpers.
 */
package hu.selronia.tibowa.uimanager;

import j$.util.function.Function$_CC;

import java.util.Formatter;
import java.util.Locale;
import java.util.function.Function;

public final class FormatterFunction implements Function {

    public final int kind;
    public final StringBuilder builder;
    public final Locale locale;

    public FormatterFunction(boolean z, String str, StringBuilder sb, Locale locale, int i) {
        this.kind = i;
        this.builder = sb;
        this.locale = locale;
    }

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return new Formatter(this.builder, this.locale);
            default:
                return new Formatter(this.builder, this.locale);
        }
    }

    @Override
    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
