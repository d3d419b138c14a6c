/* Stand-in for a bundled androidx.dynamicanimation internal (its spring mass state, renamed in the tree); called members only. */
package feature;

/** A spring's state after a step: its value (x) and velocity (y). */
public final class Vector2D {
    public float x;
    public float y;

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
