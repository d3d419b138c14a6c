/* Stand-in for a bundled androidx.dynamicanimation internal (its spring force, renamed in the tree); called members only. */
package animation;

import feature.Vector2D;

/**
 * A damped spring pulling towards its rest position (position): stiffness and damping ratio set how it moves,
 * and it counts as settled once both its speed and its distance from rest are under the thresholds.
 */
public final class SpringConfig {
    public double position;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public float positionThreshold = 1f;
    public float velocityThreshold = 62.5f;

    /** The value and velocity after deltaMs, starting at value with velocity, by the closed-form spring motion. */
    public Vector2D step(float value, float velocity, long deltaMs) {
        double t = deltaMs / 1000.0;
        double omega = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        double x0 = value - position;
        double displacement;
        double speed;
        if (zeta > 1.0) {
            double root = omega * Math.sqrt(zeta * zeta - 1.0);
            double gammaPlus = -zeta * omega + root;
            double gammaMinus = -zeta * omega - root;
            double b = (gammaMinus * x0 - velocity) / (gammaMinus - gammaPlus);
            double a = x0 - b;
            displacement = a * Math.exp(gammaMinus * t) + b * Math.exp(gammaPlus * t);
            speed = a * gammaMinus * Math.exp(gammaMinus * t) + b * gammaPlus * Math.exp(gammaPlus * t);
        } else if (zeta == 1.0) {
            double a = x0;
            double b = velocity + omega * x0;
            double decay = Math.exp(-omega * t);
            displacement = (a + b * t) * decay;
            speed = (a + b * t) * decay * -omega + b * decay;
        } else {
            double damped = omega * Math.sqrt(1.0 - zeta * zeta);
            double cosCoeff = x0;
            double sinCoeff = (zeta * omega * x0 + velocity) / damped;
            double decay = Math.exp(-zeta * omega * t);
            displacement = decay * (cosCoeff * Math.cos(damped * t) + sinCoeff * Math.sin(damped * t));
            speed = displacement * -omega * zeta
                    + decay * (-damped * cosCoeff * Math.sin(damped * t) + damped * sinCoeff * Math.cos(damped * t));
        }
        return new Vector2D((float) (displacement + position), (float) speed);
    }
}
