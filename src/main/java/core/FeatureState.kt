package core

import app.device.AppState
import app.device.DeviceSettings

/**
 * The paired watch's features, read from the watch settings (AppState's DeviceSettings): a
 * feature is on when the watch reported it. Read afresh on each call, so a newly paired watch
 * counts at once; with no settings yet, every feature is off.
 */
object FeatureState {
    val current: FeatureState
        get() = this

    val state: Settings
        get() = Settings(AppState.getSettings())

    class Settings(private val settings: DeviceSettings?) {
        fun features(): Features = Features(settings?.features.orEmpty())
    }

    class Features(private val reported: Set<String>) {
        /** Step chart tracker types other than steps (distance, calories). */
        fun hasStepTrackerTypes(): Boolean = "STEP_TRACKER_TYPES" in reported

        /** Calorie and distance goals besides the step goal. */
        fun hasGoalUnits(): Boolean = "GOAL_UNITS" in reported

        /** Workout steps counted into the daily steps. */
        fun hasWorkoutSteps(): Boolean = "WORKOUT_STEPS" in reported
    }
}
