/* Stand-in for a bundled Compose drawing internal (the stroke draw style, named so in the tree): width and miter in
   pixels, join 0 miter / 1 round / 2 bevel, cap 0 butt / 1 round / 2 square; called members only. */
package graphics.draw

class AdResponse2(
    val width: Float,
    val miter: Float,
    val join: Int,
    val cap: Int
) : RequestType()
