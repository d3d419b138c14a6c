package lifecycle.viewmodel

/**
 * Key of a value in [CreationExtras]; the type parameter is the value's type.
 */
public interface Key<T>
