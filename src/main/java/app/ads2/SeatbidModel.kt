package app.ads2

// Seatbid data.
internal data class SeatbidModel(
    val seat: String,
    val bidList: List<Any>,
)
