/* Stand-in for androidx navigation-ui (Maven Central serves no navigation-ui AAR): the app bar configuration's up-navigation fallback listener. */
package navigation;

public interface UpNavigationListener {
    boolean onNavigateUp();
}
