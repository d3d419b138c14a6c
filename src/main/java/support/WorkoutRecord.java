package support;

/**
 * The companion object of the ad renderer's ContainerType enum; callers only hold it.
 */
public final class WorkoutRecord {
}
