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
}
