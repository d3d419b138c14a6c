/*
 * Holds one find-and-replace pair with its own id and the id of its group. Equals and hashCode use
 * the id alone, so pairs with different text but the same id count as equal.
 */
package hu.selronia.tibowa.db;

public final class NotificationCorrectionEntity
{
    public long id;
    public long groupId;
    public String find;
    public String replace;

    /**
     * The parameters come as find, replace, id, groupId, which is not the order the fields are
     * declared in.
     */
    public NotificationCorrectionEntity(String find, String replace, long id, long groupId)
    {
        this.id = id;
        this.groupId = groupId;
        this.find = find;
        this.replace = replace;
    }

    @Override
    public final String toString()
    {
        return "NotificationCorrectionEntity{" + "id=" + id + ", group_id=" + groupId + ", find='" + find
                + "', replace='" + replace + "'}";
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
        if (obj == null || NotificationCorrectionEntity.class != obj.getClass())
        {
            return false;
        }
        NotificationCorrectionEntity that = (NotificationCorrectionEntity) obj;
        return id == that.id;
    }
}
