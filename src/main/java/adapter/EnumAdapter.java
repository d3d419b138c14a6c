package adapter;

/**
 * Adapter held by the ad model enums (Alignment, Direction, ImageFilter, Visibility) as their ADAPTER.
 */
public final class EnumAdapter {
}
