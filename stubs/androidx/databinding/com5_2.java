// Stand-in: the machine-made holder of the data-binding mapper (DataBindingUtil's sMapper).
package androidx.databinding;

public final class com5_2 {
    public static final DataBinderMapperImpl throws_ = DataBindingUtil.MAPPER;

    private com5_2() {
    }
}
