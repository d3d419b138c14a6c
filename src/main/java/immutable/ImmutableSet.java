/*
 * Combines Set with BaseTag and declares no methods of its own.
 */
package immutable;

import java.util.Collection;
import java.util.Set;

import tags.BaseTag;

public interface ImmutableSet extends Set, Collection, BaseTag {}
