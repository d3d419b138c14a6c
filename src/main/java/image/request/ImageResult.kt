package image.request

/**
 * The outcome of an image request.
 */
abstract class ImageResult {
    abstract val request: ImageRequest
}
