/* Stand-in for the ad SDK's bundled copy of Media3's media period id (renamed); called members only. */
package media.source2;

import java.util.Objects;

/** One period of the timeline (key) and, within an ad, its ad group (kind) and ad (index); extra is the next ad group. */
public final class ParamsHolder {
    public final Object key;
    public final int kind;
    public final int index;
    public final int extra;

    public ParamsHolder(Object key, int kind, int index, int extra) {
        this.key = key;
        this.kind = kind;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParamsHolder)) {
            return false;
        }
        ParamsHolder that = (ParamsHolder) other;
        return key.equals(that.key) && kind == that.kind && index == that.index && extra == that.extra;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, kind, index, extra);
    }
}
