/*
 * Gathers small static helpers: string concatenation, writing two entries into a raw HashMap, and
 * logging a joined message through Util2.log with a null third argument. A last helper maps an
 * attribute's local name to an AttributeType ordinal.
 */
package app.xml;

import java.util.HashMap;

import org.xml.sax.Attributes;

import markup.AttributeType;

import mediautil.Util2;

public abstract class XmlHelper {
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Both values are stored as Integer, one already boxed and one autoboxed. If the two keys are
     * equal, only the second value remains.
     */
    public static void putIntegerAndInt(int intValue, Integer boxedValue, String key1, String key2, HashMap hmap) {
            hmap.put(key1, boxedValue);
            hmap.put(key2, intValue);
    }

    public static void putNumbered(int i, String prefix, String tag) {
        Util2.log(tag, prefix + i, null);
    }

    public static void putIntPair(int value1, HashMap map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void putConcatenated(String prefix, String suffix, String tag) {
        Util2.log(tag, prefix + suffix, null);
    }

    public static int getElementTypeOrdinal(Attributes attributes, int index) {
        return AttributeType.fromName(attributes.getLocalName(index)).ordinal();
    }
}
