/*
 * Holds the inputs for eviction scoring: three scalar weights, for size, frequency and age, and
 * four DecayFunction curves, for size, frequency, age and ping. The constructor copies each
 * argument into its final field without validation, so null decays are accepted.
 */
package io.bidmachine.util.cache;

/**
 * Bundles three weights with four {@link DecayFunction}s.
 */
public final class EvictionWeights {

    public final double sizeWeight;
    public final double frequencyWeight;
    public final double ageWeight;

    public final DecayFunction sizeDecay;
    public final DecayFunction frequencyDecay;
    public final DecayFunction ageDecay;
    /**
     * pingDecay has no matching weight field, unlike the other three curves.
     */
    public final DecayFunction pingDecay;

    public EvictionWeights(
            double sizeWeight,
            double frequencyWeight,
            double ageWeight,
            DecayFunction sizeDecay,
            DecayFunction frequencyDecay,
            DecayFunction ageDecay,
            DecayFunction pingDecay
    ) {
        this.sizeWeight = sizeWeight;
        this.frequencyWeight = frequencyWeight;
        this.ageWeight = ageWeight;
        this.sizeDecay = sizeDecay;
        this.frequencyDecay = frequencyDecay;
        this.ageDecay = ageDecay;
        this.pingDecay = pingDecay;
    }
}
