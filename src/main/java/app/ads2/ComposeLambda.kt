/*
 * Defers a three-argument call: the captured video, consent and response are passed to the
 * function only when invoked.
 */
package app.ads2

internal class ComposeLambda(
    private val function: (VideoAsset, ConsentStub, AdResponse2) -> FileHandle,
    private val video: VideoAsset,
    private val consent: ConsentStub,
    private val response: AdResponse2
) : () -> FileHandle {
    override fun invoke(): FileHandle {
        return function.invoke(video, consent, response)
    }
}
