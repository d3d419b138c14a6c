/*
 * Empty interface with no methods; implementers take on no obligations beyond the type itself.
 */
package com.moloco.sdk.internal.services.config.handlers;

public interface ConfigHandler {}
