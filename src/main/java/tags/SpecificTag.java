/*
 * Memberless marker that extends Tag, a sibling of ExtendedTag.
 */
package tags;

public interface SpecificTag extends Tag{

}
