/*
 * Marker that extends BaseTag directly, with no members of its own.
 */
package tags;

public interface ExtraTag extends BaseTag {

}
