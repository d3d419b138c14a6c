package result

/**
 * kotlin.Result's boxing as the Java continuations call it: a suspend function that returns a
 * Result hands its raw value (a value, or the failure that createFailure made) back boxed.
 */
object Result {
    @JvmStatic
    fun box(value: Any?): Any = kotlin.Result.success(value)

    /** The continuations' second name for the same boxing. */
    @JvmStatic
    fun unwrap(value: Any?): Any = box(value)
}
