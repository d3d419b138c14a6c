package org.bidon.yandex;

/**
 * Has no fields or methods, so all instances behave alike.
 */
public final class com2_2 {
}
