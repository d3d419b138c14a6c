/*
 * Immutable parameters for one event task: type, target, optional value, state groups.
 */
package ads.model

data class EventTaskParams(
    val eventTaskType: EventType,
    val target: String,
    val value: String?,
    val stateGroups: List<Any>
)
