package lifecycle.viewmodel

/**
 * Collection of data used to create a view model, stored by key.
 */
public abstract class CreationExtras {

    /**
     * Map storing creation inputs.
     */
    @JvmField
    public val extras: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    /**
     * Each subclass decides how a key is looked up. A missing key gives null.
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    /**
     * Equality and hash depend only on the extras map, so two subclasses with equal maps are
     * equal.
     */
    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
