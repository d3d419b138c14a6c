package io.bidmachine.util.cache

/** Log emitted at the start of URL ranking with the list of candidate URLs. */
internal class PickBestFileStartLog(private val mediaUrlList: List<String>) : () -> String {

    /**
     * URLs follow one per line; an empty list leaves only the header and newline.
     */
    override operator fun invoke(): String = buildString {
        append("Start picking best file from:")
        append('\n')
        append(mediaUrlList.joinToString(separator = "\n"))
    }
}
