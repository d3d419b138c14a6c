package j$.util.concurrent;

import java.util.concurrent.ConcurrentMap;
import java.util.function.Function;

/**
 * Stand-in for the desugar runtime's ConcurrentMap default-method bridge: the platform's
 * ConcurrentMap.computeIfAbsent does the work.
 */
public final class ConcurrentMap$_EL
{
    private ConcurrentMap$_EL()
    {
    }

    public static Object computeIfAbsent(ConcurrentMap map, Object key, Function function)
    {
        return map.computeIfAbsent(key, function);
    }
}
