package com.ralrero.protobuf;

import java.util.Arrays;
import java.util.List;

/** Holds five value lists; equality and hash code are based on all of them. */
public final class ValueTuple {
    public List secondValues;
    public List thirdValues;
    public List fourthValues;
    public List fifthValues;
    public List firstValues;

    // Runs the default-instance setup when the class is loaded.
    static {
        d5_2 holder = new d5_2(5);
        holder.default_ = new ValueTuple();
        holder.throws_();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueTuple)) {
            return false;
        }
        // Both arrays use the same field order, so lists compare pairwise; two null lists count as
        // equal.
        Object[] arr = {firstValues, secondValues, thirdValues, fourthValues, fifthValues};
        ValueTuple that = (ValueTuple) other;
        return Arrays.equals(arr, new Object[]{that.firstValues, that.secondValues, that.thirdValues,
                that.fourthValues, that.fifthValues});
    }

    @Override
    public final int hashCode() {
        // Same field order as equals, so equal tuples always get equal hash codes.
        return Arrays.hashCode(new Object[]{firstValues, secondValues, thirdValues, fourthValues, fifthValues});
    }
}
