/* Stand-in for a bundled Compose drawing internal (a draw style, named so in the tree): how a shape or text is
   painted, filled (DrawFlags) or stroked (AdResponse2); called members only. */
package graphics.draw

sealed class RequestType
