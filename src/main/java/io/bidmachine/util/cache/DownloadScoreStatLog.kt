package io.bidmachine.util.cache

/** Log emitted after scoring, listing ping time, size, and composite score for each candidate URL. */
internal class DownloadScoreStatLog(private val remoteMediaFileInfoList: List<RemoteMediaFileInfo>) : () -> String {

    /**
     * Each entry prints through the data class toString, so every field appears, including url and
     * content type.
     */
    override operator fun invoke(): String = buildString {
        append("Download and score stat:")
        append('\n')
        append(remoteMediaFileInfoList.joinToString(separator = "\n"))
    }
}
