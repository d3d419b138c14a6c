/* Stand-in for a bundled Compose internal (the XML attribute helpers, named so in the tree): whether the element
   carries an android: attribute, handed to androidx core's TypedArrayUtils.hasAttribute; called members only. */
package xmlutil;

import androidx.core.content.res.TypedArrayUtils;

import org.xmlpull.v1.XmlPullParser;

public final class XmlParserUtils {
    private XmlParserUtils() {
    }

    public static boolean allowEmptyAttribute(XmlPullParser parser, String attrName) {
        return TypedArrayUtils.hasAttribute(parser, attrName);
    }
}
