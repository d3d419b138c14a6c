package audio;

/**
 * Stand-in for a minified Kotlin string helper filed under this name (as ScheduleUtils
 * calls it): a builder holding the parts in order.
 */
public final class ErrorFormatter
{
    private ErrorFormatter()
    {
    }

    public static StringBuilder appendAll(Object... parts)
    {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts)
        {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder withValue(int value, String prefix, String suffix)
    {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder concat(String... parts)
    {
        return appendAll((Object[]) parts);
    }
}
