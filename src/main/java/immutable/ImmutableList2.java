/*
 * List interface whose insert, append, appendAll, removeAt, replace and withOrdering each return
 * an ImmutableList2, with builder() giving a YearlySleepFragment.
 */
package immutable;

import java.util.Collection;
import java.util.List;

import persistent.WeeklySleepFragment;
import persistent.YearlySleepFragment;

import tags.BaseTag;

public interface ImmutableList2 extends List, Collection, BaseTag {
    ImmutableList2 withOrdering(WeeklySleepFragment ordering);

    ImmutableList2 insert(int index, Object element);

    ImmutableList2 append(Object element);

    ImmutableList2 appendAll(Collection elements);

    YearlySleepFragment builder();

    ImmutableList2 removeAt(int index);

    ImmutableList2 replace(int index, Object element);
}
