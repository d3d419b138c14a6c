package app.device;

/**
 * The two factors a watch model's protocol gives for turning steps into distance and calories
 * (HealthDbMigration rescales stored activity with them).
 */
public interface StepFactors
{
    /** The step length in cm of the movement type for a user of this gender and height (cm). */
    float getStepLength(ActivityType type, String gender, int height);

    /** The calories per metre of the movement type for a user of this gender and weight (kg). */
    float getCalorieFactor(ActivityType type, String gender, int weight);
}
