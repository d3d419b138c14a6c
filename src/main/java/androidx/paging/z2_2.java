/*
 * A d3_2 that carries one non-null value, rejected by getClass when null, and returns it from
 * throws_.
 */
package androidx.paging;

public final class z2_2 extends d3_2 {
    public final Object default_;

    public z2_2(Object obj, int i) {
        super(i);
        obj.getClass();
        this.default_ = obj;
    }

    @Override
    public final Object throws_() {
        return this.default_;
    }
}
