package audio;

/**
 * Stand-in for a minified Kotlin string helper filed under this name (written from ScheduleUtils'
 * call): a builder holding the parts in order.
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
}
