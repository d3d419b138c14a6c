package app.ads2

/** Tells a request's sender which kind of answer it waits for. */
class RequestCallback(val kind: Int)
