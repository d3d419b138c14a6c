/*
 * Exposes a window of a ResourceType list, size elements long and starting at fromIndex, by
 * offsetting each get into the backing list. subList opens a new window directly over the same
 * backing list instead of wrapping this one. The index arguments go through k_2 before size is
 * stored.
 */
package immutable;

import persistent.ResourceType;

import com.moloco.sdk.internal.publisher.k_2;

import java.util.List;

import kotlin.collections.AbstractList;

public final class ImmutableSubList extends AbstractList {
    public final ResourceType list;
    public final int fromIndex;
    public final int size;

    public ImmutableSubList(ResourceType immutableList, int fromIndex, int toIndex) {
        super();
        this.list = immutableList;
        this.fromIndex = fromIndex;
        k_2.instanceof_(fromIndex, toIndex, this.list.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        k_2.transient_(index, this.size);
        return this.list.get(this.fromIndex + index);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        k_2.instanceof_(fromIndex, toIndex, this.size);
        // Both bounds are shifted by this window's start: fromIndex 2 with subList(1, 3) covers
        // backing indices 3 to 5.
        return new ImmutableSubList(this.list, this.fromIndex + fromIndex, toIndex + this.fromIndex);
    }
}
