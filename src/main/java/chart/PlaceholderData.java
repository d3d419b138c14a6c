/*
 * Empty final class with no fields or methods, so its instances carry only their type.
 */
package chart;

public final class PlaceholderData {
}
