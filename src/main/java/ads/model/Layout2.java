package ads.model;

/**
 * Layout settings of an ad unit or request; carried along, none of its members are read.
 */
public final class Layout2 {
}
