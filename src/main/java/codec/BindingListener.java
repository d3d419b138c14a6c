package codec;

/**
 * Base of typed records: the record type and the variant that the subclass passes.
 */
public class BindingListener {
    public final int type;
    public final int variant;

    public BindingListener(int type, int variant) {
        this.type = type;
        this.variant = variant;
    }

    /**
     * The four characters that a box type packs into an int, first character in the high byte.
     */
    public static String typeName(int type) {
        return "" + (char) (type >>> 24 & 0xFF) + (char) (type >> 16 & 0xFF) + (char) (type >> 8 & 0xFF) + (char) (type & 0xFF);
    }
}
