package loading;

/**
 * How a creative is loaded before it is shown: all of it, part of it, or streamed while it plays.
 */
public enum LoadType {
    FullLoad,
    PartialLoad,
    Stream
}
