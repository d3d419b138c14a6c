package app.ads2

/** The value a lazy slot holds when nothing else was provided. */
object EmptyValue
