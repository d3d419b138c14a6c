package app.ads2;

/**
 * The video ad that a player and its progress reporter call back (BannerScope.scope, the player
 * view's scope): callers cast it to the implementation, so it declares no methods.
 */
public interface ScopeProvider {
}
