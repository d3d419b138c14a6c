package app.ads2

/** The measurement model that the video tracker is built on. */
class ModelObject
