/*
 * Map interface that also carries ExtraTag and adds build(), returning a CommandSpec.
 */
package immutable;

import java.util.Map;

import collection.CommandSpec;

import tags.ExtraTag;

public interface ImmutableMap2 extends Map, ExtraTag {
    CommandSpec build();
}
