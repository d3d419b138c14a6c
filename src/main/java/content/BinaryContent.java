/*
 * Wraps one media data value as an activity record whose getType reports a fixed integer tag.
 */
package content;

public final class BinaryContent implements ActivityRecord {

    public final io.bidmachine.media3.common.com2_2 data;

    public BinaryContent(io.bidmachine.media3.common.com2_2 data) {
        this.data = data;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
