package app.ads2;

/** What a video download request does with the asset queue. */
public enum DownloadStrategy {
    CAN_NOT_DOWNLOAD,
    CREATE_ASSET_AND_DOWNLOAD,
    BRING_TO_FRONT_QUEUE_AND_DOWNLOAD
}
