package io.bidmachine.util.cache

import java.io.File

/** Log emitted when a media file is held by a holder. */
internal class HoldMediaFileLog(private val mediaFile: File, private val holder: Any?) : () -> String {

    /**
     * Only the file name is printed, and a null holder prints as "null".
     */
    override operator fun invoke(): String = "Hold media file ${mediaFile.name}, holder: $holder"
}
