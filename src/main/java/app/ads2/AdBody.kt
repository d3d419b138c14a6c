package app.ads2

/**
 * The body of an ad unit (AdUnit2.body); it is only carried and printed, no part of it is read.
 */
class AdBody
