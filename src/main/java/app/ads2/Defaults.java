/*
 * Exposes Kotlin's shared empty list singleton as a default value.
 */
package app.ads2;

public abstract class Defaults {

    public static final kotlin.collections.EmptyList defaultLevel = kotlin.collections.EmptyList.INSTANCE;
}
