package app.device;

/**
 * Turns a walking step count into distance and calories with a model's factors, by the same sums
 * as HealthDbMigration's backfill of the stored activity: distance in metres is step length (cm)
 * times steps / 100, calories are the calorie factor times that distance.
 */
public final class StepCalculator
{
	public final StepFactors factors;

	public StepCalculator(StepFactors factors)
	{
		this.factors = factors;
	}

	public float calculateDistance(int steps, String gender, int height, int weight)
	{
		return factors.getStepLength(ActivityType.WALK, gender, height) * steps / 100f;
	}

	public float calculateCalories(int steps, String gender, int height, int weight)
	{
		return factors.getCalorieFactor(ActivityType.WALK, gender, weight) * calculateDistance(steps, gender, height, weight);
	}
}
