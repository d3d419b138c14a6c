/*
 * Wraps one of eight static Kl calls, each taking an XmlPullParser and a Kl value, as a Function0
 * and returns that call's result unchanged. The parser is passed as is, so the call sees the
 * parser's position at invoke time, not at construction.
 */
package app.dispatch2;

import com.inmobi.media.Kl;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class XmlParserInvoker implements Function0 {
    public final int kind;
    public final XmlPullParser parser;
    public final Kl source;

    public XmlParserInvoker(XmlPullParser xmlPullParser, Kl kl, int i) {
        this.kind = i;
        this.parser = xmlPullParser;
        this.source = kl;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs f, 1 g, 2 h, 3 d, 4 b, 5 a and 6 e; any other value runs c, so the order of
        // the cases must be kept.
        switch (this.kind) {
            case 0:
                return Kl.f(this.parser, this.source);
            case 1:
                return Kl.g(this.parser, this.source);
            case 2:
                return Kl.h(this.parser, this.source);
            case 3:
                return Kl.d(this.parser, this.source);
            case 4:
                return Kl.b(this.parser, this.source);
            case 5:
                return Kl.a(this.parser, this.source);
            case 6:
                return Kl.e(this.parser, this.source);
            default:
                return Kl.c(this.parser, this.source);
        }
    }
}
