package app.ads2;

/** A view that can stand over an ad as its overlay (the ad container is one). */
public interface AdContainerContract {
}
