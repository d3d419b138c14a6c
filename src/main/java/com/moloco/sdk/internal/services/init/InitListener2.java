/*
 * Empty interface declaring no methods; implementing it only marks a type.
 */
package com.moloco.sdk.internal.services.init;

public interface InitListener2 {}
