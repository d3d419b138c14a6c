/*
 * Adds no members to ValueProvider; ScopedProvider implements and wraps this type.
 */
package di;

import inject.ValueProvider;

public interface Provider extends ValueProvider {}
