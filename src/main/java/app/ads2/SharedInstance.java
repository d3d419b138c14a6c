package app.ads2;

/**
 * Declares no members. It serves only to tag implementing types (the impression's ViewBinder).
 */
public interface SharedInstance {
}
