package app.ads2;

/**
 * The ad loader as the ad API sees it: the request it currently holds, if any.
 */
public class ClientConfig {
    public AppRequest appRequest;
}
