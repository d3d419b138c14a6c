/*
 * Root marker interface of the tag hierarchy, with no members.
 */
package tags;

public interface BaseTag {

}
