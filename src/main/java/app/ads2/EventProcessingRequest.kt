package app.ads2

/**
 * 事件处理请求：仅聚合“事件数据 + 待处理 Tracker 列表”。
 */
data class EventProcessingRequest(
    /** 事件源数据。 */
    val eventData: StartEventPayload,
    /** 待处理的 tracker 集合。 */
    val pendingTrackers: List<Any>
)
