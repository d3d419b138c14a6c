package androidx.appcompat.widget;

/**
 * Stand-in for a bundled SDK's merged helper class that the ad response loader holds (starts null,
 * no members called); the kind is kept.
 */
public class n3 {
}
