/*
 * Links a package name to a group id and carries a mutable order value. Equality and hashing use
 * only id, so any two entries built with the two-argument constructor, whose id stays 0, are
 * equal.
 */
package hu.selronia.tibowa.db;

public final class RuleEntry
{
    public long id;
    /**
     * Neither constructor sets this, so it starts at 0, and within this class only toString reads
     * it.
     */
    public int order;

    public final long groupId;
    public final String packageName;

    public RuleEntry(long id, long groupId, String packageName)
    {
        this.id = id;
        this.groupId = groupId;
        this.packageName = packageName;
    }

    public RuleEntry(long group_id, String name_for_packages)
    {
        this.groupId = group_id;
        this.packageName = name_for_packages;
    }

    @Override
    public final int hashCode()
    {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || RuleEntry.class != obj.getClass())
        {
            return false;
        }
        RuleEntry that = (RuleEntry) obj;
        return id == that.id;
    }

    @Override
    public final String toString()
    {
        return "id: " + id + ", group_id: " + groupId + ":, package: " + packageName + ", order: " + order;
    }
}
