package hu.selronia.tibowa.uimanager

import hu.selronia.tibowa.R
import hu.selronia.tibowa.db.ActivityType

/**
 * The workout kinds' icons (drawable ids) by ActivityType. The app has no art per kind yet, so
 * every kind, UNKNOWN (the fallback) included, shows the one workout placeholder.
 */
object WorkoutAndDrawableManager {
    @JvmField
    val drawableResources = DrawableResources()

    class DrawableResources {
        @JvmField
        val throws_: Map<ActivityType, Int> = ActivityType.values().associateWith { R.drawable.ic_workout }
    }
}
