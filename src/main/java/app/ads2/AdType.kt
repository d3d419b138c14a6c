package app.ads2

/**
 * The kind of markup an ad unit carries: the bid's media type code (BidModel.mtype).
 */
data class AdType(val code: Int)
