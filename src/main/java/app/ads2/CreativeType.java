package app.ads2;

/** The kind of creative an OM session measures; an HTML creative has no media events. */
public enum CreativeType {
    HTML
}
