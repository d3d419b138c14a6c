/* Stand-in for a bundled Compose drawing internal (the fill draw style, named so in the tree); called members only. */
package graphics.draw

object DrawFlags : RequestType()
