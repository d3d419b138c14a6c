package app.ads2

/** A loaded ad the controller may show; the controller only hands it on. */
class AdRequest
