/* Stand-in for the BidMachine analytics SDK's name codec (in no file of the tree): it turns a source's
 * name into the path that is read. Its coding is not in the app, so, as with the tree's other
 * name decoders, the name is handed back as it is given. */
package io.bidmachine.analytics.internal.codec;

public final class NameEncoder {
    private NameEncoder() {
    }

    public static String encode(String name) {
        return name;
    }
}
