/*
 * Settles the MIME type recorded for a freshly downloaded cache file and stores it together with
 * the remote ping time and the download time. A video or image type already in the cached metadata
 * wins. Failing that, a video or image remote content type is used. Only otherwise are the file's
 * first bytes matched against known signatures.
 */
package io.bidmachine.util.cache

import io.bidmachine.util.matchesAtOffset8
import io.bidmachine.util.startsWithBytes
import io.bidmachine.util.download.DownloadedFile
import java.io.File
import java.io.FileInputStream

internal class DetectMimeTypeCoroutine(
    private val cacheManager: CacheManager,
    private val remoteMediaFile: RemoteMediaFileInfo
) {

    suspend fun run(download: DownloadedFile) {
        val cacheStorage = storageOf(cacheManager)

        // Without stored metadata for the file, nothing is updated.
        val cachedMediaFileInfo = cacheStorage.load(download.file) ?: return

        val cachedMimeType = cachedMediaFileInfo.mimeType
        val cachedSlashIndex = cachedMimeType.indexOf('/')
        // The media type is the part before the first slash: "image/png" gives "image", and a
        // value without a slash gives null.
        val cachedMediaType = if (cachedSlashIndex == -1) null else cachedMimeType.substring(0, cachedSlashIndex)
        val contentType = remoteMediaFile.contentType
        val contentSlashIndex = contentType?.indexOf('/') ?: -1
        val remoteMediaType = if (contentType == null || contentSlashIndex == -1) null else contentType.substring(0, contentSlashIndex)

        // For example, a cached "application/octet-stream" with remote "video/mp4" yields
        // "video/mp4". With remote "text/html", the file is sniffed instead.
        val mimeType = when {
            cachedMediaType == "video" || cachedMediaType == "image" -> cachedMediaFileInfo.mimeType
            remoteMediaType == "video" || remoteMediaType == "image" -> remoteMediaFile.contentType ?: cachedMediaFileInfo.mimeType
            else -> sniffMimeType(download.file)
        }

        // Only mimeType, pingTime and downloadTime change. Size and createdAt are passed back as
        // they were.
        cacheStorage.put(
            cachedMediaFileInfo.copy(
                mimeType = mimeType,
                sizeBytes = cachedMediaFileInfo.sizeBytes,
                pingTime = remoteMediaFile.pingTime,
                downloadTime = download.downloadTime,
                createdAt = cachedMediaFileInfo.createdAt
            )
        )
    }

    private fun sniffMimeType(file: File): String {
        val header = ByteArray(16)
        // read returns -1 for an empty file, and a failed open or read is also mapped to -1. Both
        // cases fall through to the generic type below.
        val read = try {
            FileInputStream(file).use { it.read(header) }
        } catch (e: Exception) {
            -1
        }
        if (read < 4) return "application/octet-stream"
        // The header is trimmed to the bytes actually read, so checks see only real file bytes and
        // not the buffer's zero fill.
        val bytes = if (read < 16) header.copyOf(read) else header
        // The first matching signature wins, and anything unrecognised becomes
        // application/octet-stream.
        return when {
            // JPEG: FF D8 FF
            bytes.startsWithBytes(0xFF, 0xD8, 0xFF) -> "image/jpeg"
            // PNG: 89 50 4E 47
            bytes.startsWithBytes(0x89, 0x50, 0x4E, 0x47) -> "image/png"
            // GIF: 47 49 46
            bytes.startsWithBytes(0x47, 0x49, 0x46) -> "image/gif"
            // WebP: "RIFF" + bytes 8-11 = "WEBP"
            bytes.startsWithBytes(0x52, 0x49, 0x46, 0x46) && bytes.matchesAtOffset8(0x57, 0x45, 0x42, 0x50) -> "image/webp"
            // MP4: box size 0x18 or 0x20 followed by "ftypmp4"
            bytes.startsWithBytes(0x00, 0x00, 0x00, 0x18, 0x66, 0x74, 0x79, 0x70, 0x6D, 0x70, 0x34) ||
                    bytes.startsWithBytes(0x00, 0x00, 0x00, 0x20, 0x66, 0x74, 0x79, 0x70, 0x6D, 0x70, 0x34) -> "video/mp4"
            // WebM/MKV: 1A 45 DF A3
            bytes.startsWithBytes(0x1A, 0x45, 0xDF, 0xA3) -> "video/webm"
            // AVI: "RIFF" + bytes 8-11 = "AVI "
            bytes.startsWithBytes(0x52, 0x49, 0x46, 0x46) && bytes.matchesAtOffset8(0x41, 0x56, 0x49, 0x20) -> "video/avi"
            // MP3: ID3 or frame sync
            bytes.startsWithBytes(0x49, 0x44, 0x33) || bytes.startsWithBytes(0xFF, 0xFB) || bytes.startsWithBytes(0xFF, 0xF3) -> "audio/mpeg"
            // PDF: 25 50 44 46
            bytes.startsWithBytes(0x25, 0x50, 0x44, 0x46) -> "application/pdf"
            // ZIP: "PK" followed by 03 04, 05 06 or 07 08
            bytes.startsWithBytes(0x50, 0x4B, 0x03, 0x04) || bytes.startsWithBytes(0x50, 0x4B, 0x05, 0x06) || bytes.startsWithBytes(0x50, 0x4B, 0x07, 0x08) -> "application/zip"
            else -> "application/octet-stream"
        }
    }

}
