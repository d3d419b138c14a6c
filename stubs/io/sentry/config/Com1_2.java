package io.sentry.config;

import app.model2.StampedValue;

import java.nio.ByteBuffer;

import metadata.ParseResult;

/**
 * Stand-in for the bundled SDK's metadata decoder base: a subclass parses one sample's bytes.
 */
public abstract class Com1_2 {
    public final int kind;

    public Com1_2(int kind) {
        this.kind = kind;
    }

    public abstract ParseResult w(StampedValue sample, ByteBuffer buffer);

    /** A watch reply too short to parse: the insufficient-data error (110, as for any short reply) with this message. */
    public static device2.SfError D(String message) {
        return new device2.SfError(110, message);
    }

    /** The default controls slot: it shows no controls. */
    public static slots.ControlSlot this_(Object first, Object second, androidx.compose.runtime.lpt3 composer, int changed) {
        return new slots.ControlSlot() {
        };
    }

    /** The merged helper the ad SDK's session info makes its id with: the id text as it is given. */
    public static String h(String id) {
        return id;
    }

    /**
     * The sequence header parser's feature check (BooleanLatch): a header that needs a feature the
     * parser does not read fails with a parse error.
     */
    public static void k(boolean required) throws media.container.ParseException2 {
        if (required) {
            throw new media.container.ParseException2(null);
        }
    }

    /** A VAST text parsed (the VAST library's parse step): malformed XML throws. */
    public static model.Analytics f(String xml) throws Exception {
        javax.xml.parsers.DocumentBuilder builder = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder();
        return new model.Analytics(builder.parse(new org.xml.sax.InputSource(new java.io.StringReader(xml))));
    }
}
