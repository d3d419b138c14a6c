package app.ads2

/** A metrics provider that records nothing. */
class NoOpImplementation
