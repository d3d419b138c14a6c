/* Stand-in for Glide's image request (named so in the tree), the object a target keeps as its view's tag; called members only (none). */
package request;

public interface ImageRequest {
}
