// Stand-in: a second machine-made holder of the data-binding mapper, as some callers name it.
package androidx.databinding;

public final class com3_2 {
    public static final DataBinderMapperImpl do_ = DataBindingUtil.MAPPER;

    private com3_2() {
    }
}
