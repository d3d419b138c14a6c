/*
 * Value type for one rotary scroll: vertical and horizontal pixel amounts, the event's uptime and
 * the source device id, all compared field by field.
 */
package rotary;

import android.support.v4.media.Com1_2;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final int deviceId;

    /**
     * deviceId comes before uptimeMillis here, the reverse of the field order, so callers must
     * pass them in this order.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels,
            int deviceId, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof RotaryScrollEvent)) {
            return false;
        }
        RotaryScrollEvent other = (RotaryScrollEvent) obj;
        return other.verticalScrollPixels == this.verticalScrollPixels
            && other.horizontalScrollPixels == this.horizontalScrollPixels
            && other.uptimeMillis == this.uptimeMillis
            && other.deviceId == this.deviceId;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with a multiplier of 31, and the long uptime is reduced to an int
        // by XORing its high and low 32-bit halves.
        int result = Float.floatToIntBits(this.verticalScrollPixels);
        int hcode = Com1_2.throws_(this.horizontalScrollPixels, result * 31, 31);
        long lcode = this.uptimeMillis;
        return ((hcode + (int) (lcode ^ (lcode >>> 32))) * 31) + this.deviceId;
    }

    @Override
    public final String toString() {
        // Produces text such as
        // RotaryScrollEvent(verticalScrollPixels=1.0,horizontalScrollPixels=0.0,uptimeMillis=5,deviceId=2),
        // with no spaces after the commas.
        StringBuilder sb = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        sb.append(this.verticalScrollPixels);
        sb.append(",horizontalScrollPixels=");
        sb.append(this.horizontalScrollPixels);
        sb.append(",uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(",deviceId=");
        return sb.append(this.deviceId).append(')').toString();
    }
}
