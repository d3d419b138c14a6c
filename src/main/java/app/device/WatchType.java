package app.device;

/**
 * The kind of watch a scan found. NO_WATCH stands for no known model; its factors are the ones the
 * models' protocols use (step length 0.411 of the height for men, 0.415 otherwise; calories 0.84
 * of the weight for men, 0.94 otherwise).
 */
public enum WatchType implements StepFactors
{
    NO_WATCH;

    public StepFactors getProtocol()
    {
        return this;
    }

    @Override
    public float getStepLength(ActivityType type, String gender, int height)
    {
        return height * ("MALE".equals(gender) ? 0.411f : 0.415f);
    }

    @Override
    public float getCalorieFactor(ActivityType type, String gender, int weight)
    {
        return weight * ("MALE".equals(gender) ? 0.84f : 0.94f);
    }
}
