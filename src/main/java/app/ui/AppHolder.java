package app.ui;

/** Marker type of the immutable holders of this package (TextSpanGroup). */
public interface AppHolder {
}
