/*
 * Empty marker interface; ConfigApplier casts incoming objects through it before narrowing
 * further.
 */
package app.config.model;

public interface Message2 {}
