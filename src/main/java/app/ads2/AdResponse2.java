package app.ads2;

/** The SDK's ad-response store (VideoRepository's adResponse lazy); its holders only hand it on. */
public final class AdResponse2 {
}
