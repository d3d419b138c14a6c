package j$.util.concurrent;

/**
 * Stand-in for the desugar runtime's ConcurrentHashMap: the platform's map does the work.
 */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V>
{
    public ConcurrentHashMap()
    {
        super();
    }

    public ConcurrentHashMap(int initialCapacity)
    {
        super(initialCapacity);
    }
}
