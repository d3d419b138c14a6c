package yads;

/**
 * Stand-in for the Yandex ads SDK's internal wrapper around one value.
 */
public final class xa0 {
    public final hv value;

    public xa0(hv value) {
        this.value = value;
    }
}
