/*
 * Final, stateless implementation of the empty ConfigHandler interface that adds no fields or
 * behaviour.
 */
package com.moloco.sdk.internal.services.config.handlers;

public final class DefaultConfigHandler implements ConfigHandler {}
