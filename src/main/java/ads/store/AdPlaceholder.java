/*
 * Empty abstract type with no members, usable only as a common supertype.
 */
package ads.store;

public abstract class AdPlaceholder {}
