package app.ads2

/**
 * The body of an ad unit (AdUnit.body); it is only carried and printed, no part of it is read.
 */
class AdBody
