/*
 * Empty marker interface: it declares no methods, so implementing it only tags a type.
 */
package com.moloco.sdk.internal.services.config;

public interface ConfigMarker {}
