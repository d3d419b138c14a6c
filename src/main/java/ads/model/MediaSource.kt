package ads.model

/**
 * Where an ad's media comes from: inline Base64 text (Base64MediaSource) or URLs (UrlMediaSource).
 */
sealed class MediaSource
