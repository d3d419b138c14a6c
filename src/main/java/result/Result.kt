package result

/**
 * kotlin.Result's boxing as the Java continuations call it: a suspend function that returns a
 * Result hands its raw value (a value, or the failure that createFailure made) back boxed.
 */
object Result {
    @JvmStatic
    fun box(value: Any?): Any = kotlin.Result.success(value)

    /** The continuations' other names for the same boxing. */
    @JvmStatic
    fun unwrap(value: Any?): Any = box(value)

    @JvmStatic
    fun unbox(value: Any?): Any = box(value)

    @JvmStatic
    fun success(value: Any?): Any = box(value)

    /** The failure's cause when the raw value is a failure, null for a value. */
    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? = kotlin.Result.success(value).exceptionOrNull()
}
