package adapter;

/**
 * Adapter held by the keyed ad model enums (CreativeValidity, Easing, Edge, FontStyle, GradientType) as
 * their ADAPTER.
 */
public final class KeyedEnumAdapter {
}
