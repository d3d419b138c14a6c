/* Stand-in for a bundled ad SDK's item data that its template views bind (ActionButtonView.bindItem); no member of it is read. */
package app.ads2;

public final class ItemModel {
}
